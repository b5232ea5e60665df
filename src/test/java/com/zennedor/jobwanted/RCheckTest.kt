/*
 * Walks every nested class of R except styleable through reflection and resolves each int constant
 * against the running resources. Each id must map to a resource of the same type and name in the
 * app package. The number of ids checked must also match a fixed total, and one styleable array
 * must resolve against the theme.
 */
package com.zennedor.jobwanted

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RCheckTest {
    /** Every id of the committed R.java names the same resource in the linked resource apk. */
    @Test
    fun committedRMatchesResourceApk() {
        val app = RuntimeEnvironment.getApplication()
        var checked = 0
        for (cls in R::class.java.declaredClasses) {
            // styleable holds attribute arrays and indexes into them, not resource ids, so
            // getResourceName does not apply to its fields.
            if (cls.simpleName == "styleable") continue
            for (f in cls.declaredFields) {
                if (f.type != Int::class.javaPrimitiveType) continue
                // aapt names a style "Theme.JobWanted" where R says Theme_JobWanted
                val name = if (cls.simpleName == "style") f.name.replace('_', '.') else f.name
                assertEquals("${cls.simpleName}.${f.name}", "com.zennedor.jobwanted:${cls.simpleName}/$name",
                    app.resources.getResourceName(f.getInt(null)))
                checked++
            }
        }
        // A fixed total makes any id added to or removed from R fail here until the number is
        // changed with it.
        assertEquals(502, checked)
        // Obtaining the attributes of one styleable array checks that its attribute ids resolve;
        // recycle hands the TypedArray back, as the API requires after use.
        app.obtainStyledAttributes(R.styleable.BannerIndicatorView).recycle()
    }
}
