/*
 * Hosts the four home tabs in one container and switches between them by hiding and showing
 * fragments that are looked up by tag. showTab is the only path for a tab change. It builds one
 * transaction, records current, syncs the checked state of the nav buttons and refreshes the login
 * banner. onResume refreshes only the banner. The tags "tab0" to "tab3" let fragments that the
 * FragmentManager restores after recreation be found again rather than added twice.
 */
package com.zennedor.jobwanted.activity

import android.view.View
import androidx.fragment.app.Fragment
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.databinding.ActivityMainBinding
import com.zennedor.jobwanted.fragment.EPositionFragment
import com.zennedor.jobwanted.fragment.MsgFragment
import com.zennedor.jobwanted.fragment.PersonalFragment
import com.zennedor.jobwanted.fragment.PositionFragment
import com.zennedor.jobwanted.utils.LoginUtils
import com.zennedor.library.callback.IClickListener

/**
 * Home screen with four tabs: 职位, E职位, 消息 and 我的. Each tab's fragment is added the first
 * time it is chosen and afterwards only shown or hidden, so the fragments keep their state and
 * get onHiddenChanged. The 消息 tab needs a login: while logged out it is covered by a banner
 * whose button opens the login screen.
 */
class MainActivity : BasicActivity<ActivityMainBinding>(), IClickListener {

    /**
     * -1 matches no tab, so the first showTab call always runs. Until then the banner stays
     * hidden.
     */
    private var current = -1

    override fun initView() {}

    override fun initData() {
        showTab(TAB_POSITION)
    }

    override fun addListener() {
        viewBinding.btnNavZw.setOnClickListener(this)
        viewBinding.btnNavEz.setOnClickListener(this)
        viewBinding.btnNavXx.setOnClickListener(this)
        viewBinding.btnNavMy.setOnClickListener(this)
        viewBinding.btnLogin.setOnClickListener(this)
    }

    /**
     * Logging in or out happens on other screens, which all return here.
     */
    override fun onResume() {
        super.onResume()
        updateNoLogin()
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnNavZw -> showTab(TAB_POSITION)
            R.id.btnNavEz -> showTab(TAB_EPOSITION)
            R.id.btnNavXx -> showTab(TAB_MSG)
            R.id.btnNavMy -> showTab(TAB_PERSONAL)
            R.id.btnLogin -> mystartActivity(LoginActivity::class.java)
        }
    }

    private fun showTab(index: Int) {
        // Choosing the tab already shown returns at once, so no empty transaction is committed.
        if (index == current) return
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // Hides every other tab that has been created; tabs never chosen have no fragment yet and
        // are skipped.
        for (i in 0 until TAB_COUNT) {
            if (i == index) continue
            fm.findFragmentByTag(tag(i))?.let { transaction.hide(it) }
        }
        val fragment = fm.findFragmentByTag(tag(index))
        if (fragment == null) {
            // On the first visit createFragment builds the fragment and the tag lets later calls
            // find it. Example: the first showTab(2) adds MsgFragment as "tab2", and a later
            // showTab(2) only shows it.
            transaction.add(R.id.layout, createFragment(index), tag(index))
        } else {
            transaction.show(fragment)
        }
        // commit only schedules the transaction, so the fragment changes after this method
        // returns, while current is updated at once.
        transaction.commit()
        current = index

        viewBinding.btnNavZw.isChecked = index == TAB_POSITION
        viewBinding.btnNavEz.isChecked = index == TAB_EPOSITION
        viewBinding.btnNavXx.isChecked = index == TAB_MSG
        viewBinding.btnNavMy.isChecked = index == TAB_PERSONAL
        // Must run after current is set, because the banner depends on which tab is shown.
        updateNoLogin()
    }

    /**
     * Any index other than 0, 1 or 2 gives PersonalFragment.
     */
    private fun createFragment(index: Int): Fragment = when (index) {
        TAB_POSITION -> PositionFragment()
        TAB_EPOSITION -> EPositionFragment()
        TAB_MSG -> MsgFragment()
        else -> PersonalFragment()
    }

    private fun tag(index: Int) = "tab$index"

    /**
     * The banner shows only on the 消息 tab while logged out. Switching tab or logging in hides it
     * again.
     */
    private fun updateNoLogin() {
        viewBinding.layoutNoLogin.visibility =
            if (current == TAB_MSG && LoginUtils.isUnLogin()) View.VISIBLE else View.GONE
    }

    companion object {
        private const val TAB_POSITION = 0
        private const val TAB_EPOSITION = 1
        private const val TAB_MSG = 2
        private const val TAB_PERSONAL = 3
        /**
         * The loop in showTab covers 0 until TAB_COUNT. A new tab needs an index below it, a
         * createFragment branch and a nav button.
         */
        private const val TAB_COUNT = 4
    }
}
