/*
 * Shows a two-tab screen, a personal list on the left and an admin list on the right, and starts
 * as a single page. Each resume sets the title, hides the tabs and the add button, builds a new
 * model, gives it a callback and then calls loadData. The callback fills the two child fragments
 * and decides whether the tabs appear. It reads the lateinit fragment fields, so
 * createLeftFragment and createRightFragment must have run before it fires.
 */
package com.bramelor.tube.fd.mayo_form

import android.view.View

import androidx.fragment.app.Fragment

import com.bramelor.tube.BaseViewPagerFragment
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.utils.GA

class MayoFormFragment : BaseViewPagerFragment() {

    /**
     * These are set only by the create methods below, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var leftFragment: MayoFormPersonalFragment
    lateinit var rightFragment: MayoFormAdminFragment
    lateinit var vm: MayoFormModel

    override fun hookOnResume() {
        super.hookOnResume()

        setTitle(R.string.SH_MAYOForm)

        // 最初為單頁，取得資料後顯示頁籤，牽涉到主管系統權限
        setHideTabHost(true)

        // 表單系統暫無新增
        setShowAdd(false)

        // The model from the previous call is replaced, so every resume loads the data again.
        vm = MayoFormModel()
        vm.ctx = requireContext()
        // The tabs stay hidden only when the user lacks "MayoFormHRAdmin" authorization and hrList
        // is null or empty. With the authorization, both tabs are shown even if hrList is empty.
        vm.callback = {

            // 檢查主管系統權限
            if (!TubeApp.authRepo.isValidAuthorization("MayoFormHRAdmin")) {
                // 沒有主管系統
                // 檢查主管資料是否為空
                if (vm.hrList.isNullOrEmpty()) {
                    // null 或 empty
                    leftFragment.updateData(vm.personalList)
                    // Only this single-page case hands the model to the left fragment.
                    leftFragment.vm = vm

                    // 不允許 Swipe
                    setDisableSwipe()
                }
                else {
                    // 顯示兩個頁籤
                    setHideTabHost(false)
                    leftFragment.updateData(vm.personalList)
                    rightFragment.updateData(vm.hrList)
                }
            }
            else {
                // 顯示兩個頁籤
                setHideTabHost(false)
                leftFragment.updateData(vm.personalList)
                rightFragment.updateData(vm.hrList)
            }
        }
        vm.loadData()

        GA.view("MayoFormFragment", "MayoFormFragment")
    }

    override fun createLeftFragment(): Fragment {
        leftFragment = MayoFormPersonalFragment()
        return leftFragment
    }

    override fun createRightFragment(): Fragment {
        rightFragment = MayoFormAdminFragment()
        return rightFragment
    }

    /**
     * The add button is hidden, so this listener does nothing.
     */
    override fun getOnPlusClickListener(): View.OnClickListener {
        return View.OnClickListener {

        }
    }

    override fun getLeftFragmentTitleId(): Int {
        return R.string.PT_PersonalSpace
    }

    override fun getRightFragmentTitleId(): Int {
        return R.string.SH_AdministrationSpace
    }
}
