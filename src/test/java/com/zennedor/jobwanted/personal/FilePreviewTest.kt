/*
 * Robolectric tests for the attachment preview screen, started with "url" and "name" extras.
 * `stored` uploads a body to the test server with an HTTP PUT and returns its URL. `preview`
 * grants storage permissions and builds the activity through its full setup. A document is then
 * awaited in the `TbsReaderView` until it has a file path, and the file's name and bytes are
 * checked. An image URL instead shows the image view and leaves the reader without a path.
 */
package com.zennedor.jobwanted.personal

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.TestSupport
import com.zennedor.jobwanted.activity.news.FilePreviewActivity
import com.tencent.smtt.sdk.TbsReaderView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** J49: an attachment's preview, as FilePostActivity's 预览 opens it (extras url and name). */
@RunWith(RobolectricTestRunner::class)
class FilePreviewTest {
    /**
     * The Robolectric application, used both to build the intent and to grant permissions on its
     * shadow.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun stored(key: String, body: ByteArray): String {
        // The key is appended under the same server path that the image test reads its seed file
        // from.
        val url = TestSupport.server.baseUrl + "suixyp/" + key
        (URL(url).openConnection() as HttpURLConnection).apply { requestMethod = "PUT"; doOutput = true; outputStream.write(body) }.responseCode
        // Reading `responseCode` makes `HttpURLConnection` finish the PUT and wait for the
        // server's answer before the URL is handed out. Its value is not checked.
        return url
    }

    private fun preview(url: String, name: String): FilePreviewActivity {
        // Permissions are granted before setup, so the screen already has them when it creates and
        // resumes.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val intent = Intent(app, FilePreviewActivity::class.java).putExtra("url", url).putExtra("name", name)
        // `setup()` drives the activity through create, start and resume, so its preview work has
        // begun when this returns.
        return Robolectric.buildActivity(FilePreviewActivity::class.java, intent).setup().get()
    }

    @Test
    fun documentIsDownloadedAndOpenedInTheReader() {
        // a name without an extension takes the URL's
        val activity = preview(stored("android/resume-1.pdf", "%PDF resume".toByteArray()), "张三简历")
        // The reader is taken as the first child of `layoutFile`, and the cast fails if any other
        // view sits there.
        val reader = activity.findViewById<FrameLayout>(R.id.layoutFile).getChildAt(0) as TbsReaderView
        // The download finishes asynchronously, so a null path only means it has not finished yet.
        TestSupport.idleUntil { reader.filePath != null }
        // The saved name is the extra "name" plus ".pdf", taken from "resume-1.pdf" at the end of
        // the URL.
        assertEquals("张三简历.pdf", File(reader.filePath).name)
        // The contents match the PUT body byte for byte, so the reader opens exactly what the
        // server stored.
        assertEquals("%PDF resume", File(reader.filePath).readText())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.imgView).visibility)
    }

    @Test
    fun imageIsShownWithoutDownload() {
        // the URL's extension tells an image when the name has none (GAPS 7.13)
        val activity = preview(TestSupport.server.baseUrl + "suixyp/seed/logo-blue.png", "营业执照")
        val reader = activity.findViewById<FrameLayout>(R.id.layoutFile).getChildAt(0) as TbsReaderView
        // A ".png" URL with an extensionless name is still recognised as an image from the URL.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.imgView).visibility)
        // The reader was never given a file, so nothing was downloaded for it.
        assertNull(reader.filePath)
    }
}
