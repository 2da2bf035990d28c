/*
 * Turns a push-notification payload into an in-app navigation action. The companion factory reads
 * the payload's type and builds the matching private task; the caller then runs execute(). Some
 * tasks only navigate to a fixed screen. Others first fetch the target record through APIClient or
 * SimpleAPIClient, using the payload's pendingId, and navigate from the callback. Those tasks show
 * the loading dialog before the request and dismiss it in every callback path that runs.
 * AnnounceTask needs two requests in a row, so it routes its callbacks through a small state
 * object that changes after the first success.
 */
package com.bramelor.tube.notification

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.bramelor.tube.NewsDepartmentFragment
import com.bramelor.tube.R
import com.bramelor.tube.controller.APIClient
import com.bramelor.tube.controller.PushNotifyHelper
import com.bramelor.tube.controller.PushNotifyHelper.NotificationType
import com.bramelor.tube.controller.SimpleAPIClient
import com.bramelor.tube.controller.callback.CatchErrorRequestCallback
import com.bramelor.tube.controller.callback.CatchErrorSimpleCallback
import com.bramelor.tube.data.model.Authorizations
import com.bramelor.tube.data.model.news.News
import com.bramelor.tube.model.Assignment
import com.bramelor.tube.model.BaseNews
import com.bramelor.tube.model.GCMFragmentTransform
import com.bramelor.tube.model.PostNote
import com.bramelor.tube.ta.fragment.TADepartmentAttendanceFragmentArgs
import com.bramelor.tube.ui.MainFragmentActivity
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.ui.home.HomeGridItemType
import com.bramelor.tube.ui.newsCenter.announcement.NewsFragmentArgs
import com.bramelor.tube.ui.newsCenter.announcement.registration.NDRegistrationFragment
import com.bramelor.tube.ui.newsCenter.ordering.OrderingFragment
import com.bramelor.tube.utils.CheckAppVersionTask
import com.bramelor.tube.utils.UIHelper
import com.bramelor.tube.utils.Utils
import timber.log.Timber
import java.util.UUID

/**
 * Base type for every notification action; it keeps the payload private and gives subclasses only
 * its type and pendingId through the two getters below.
 */
abstract class NotificationTask(private val mNotificationDataWrap: PushNotifyHelper.NotificationDataWrap) {

    protected val type: PushNotifyHelper.NotificationType
        get() = mNotificationDataWrap.type

    protected val pendingId: String
        get() = mNotificationDataWrap.pendingId


    companion object {
        /**
         * Chooses the task for a payload. A null payload, CHECK_IN, CHECK_OUT, DEFAULT and any
         * unlisted type all yield a NullTask whose execute does nothing, so callers can call
         * execute() without a null or type check. ASSIGNMENT and ASSIGNMENT_TO_ME share one task,
         * and ANNOUNCEMENT, DEPT_ANNOUNCEMENT and ORDERING share another.
         */
        fun getTask(
                mainFragmentActivity: MainFragmentActivity,
                navController: NavController,
                showLoadDialog: () -> Unit,
                dismissLoadDialog: () -> Unit,
                notificationData: PushNotifyHelper.NotificationDataWrap?
        ): NotificationTask {
            notificationData ?: return NullTask()
            return when (notificationData.type) {
                NotificationType.ASSIGNMENT, NotificationType.ASSIGNMENT_TO_ME -> AssignToMeTask(mainFragmentActivity, navController, showLoadDialog, dismissLoadDialog, notificationData)
                NotificationType.ASSIGNMENT_FROM_ME -> AssignFromMeTask(mainFragmentActivity, navController, showLoadDialog, dismissLoadDialog, notificationData)
                NotificationType.POST_NOTE -> PostToMeTask(mainFragmentActivity, navController, showLoadDialog, dismissLoadDialog, notificationData)
                NotificationType.ANNOUNCEMENT, NotificationType.DEPT_ANNOUNCEMENT, NotificationType.ORDERING -> AnnounceTask(mainFragmentActivity, navController, showLoadDialog, dismissLoadDialog, notificationData)
                NotificationType.WAIT_APPROVED_FORM -> ReviewCenterTask(navController, notificationData)
                NotificationType.MAYOFORM -> MayoFormDetailTask(navController, notificationData)
                NotificationType.PAYROLL_SALARY, NotificationType.PAYROLL_BONUS -> PayrollTask(navController, notificationData)
                NotificationType.CHECK_IN, NotificationType.CHECK_OUT, NotificationType.DEFAULT -> NullTask()
                NotificationType.NO_CHECK_IN_EMPLOYEES, NotificationType.NO_CHECK_OUT_EMPLOYEES, NotificationType.NO_CHECK_IN_OR_OUT_EMPLOYEES -> DepartmentAttendanceTask(navController, notificationData)
                else -> NullTask()
            }
        }
    }

    /**
     * Starts the action; in tasks that make a request, this returns before the request's callback
     * runs.
     */
    abstract fun execute()
    /**
     * Every task shown here reports ModelVersion.GENERAL.
     */
    abstract val modelVersion: CheckAppVersionTask.ModelVersion

    /**
     * 審單中心頁面
     */
    private class ReviewCenterTask(val navController: NavController, notificationData: PushNotifyHelper.NotificationDataWrap) : NotificationTask(notificationData) {
        override fun execute() {
            navController.navigateForward(R.id.reviewCenterFragment)
        }

        override val modelVersion: CheckAppVersionTask.ModelVersion
            get() = CheckAppVersionTask.ModelVersion.GENERAL
    }

    /**
     * 薪資單
     */
    private class PayrollTask(val navController: NavController, notificationData: PushNotifyHelper.NotificationDataWrap) : NotificationTask(notificationData) {
        override fun execute() {
            navController.navigateForward(R.id.prSalaryListFragment)
        }

        override val modelVersion: CheckAppVersionTask.ModelVersion
            get() = CheckAppVersionTask.ModelVersion.GENERAL
    }

    /**
     * Mayoform 簽核表單
     */
    private class MayoFormDetailTask(val navController: NavController, notificationData: PushNotifyHelper.NotificationDataWrap) : NotificationTask(notificationData) {
        override fun execute() {
            navController.navigateForward(R.id.MayoFormDetailFragment)
        }

        override val modelVersion: CheckAppVersionTask.ModelVersion
            get() = CheckAppVersionTask.ModelVersion.GENERAL
    }

    private class DepartmentAttendanceTask(val navController: NavController, notificationData: PushNotifyHelper.NotificationDataWrap) : NotificationTask(notificationData) {
        override fun execute() {
            // The arguments carry the SupervisorAttendance authorization and the literal 0 as the
            // screen's two navigation arguments.
            navController.navigateForward(R.id.taDepartmentAttendanceFragment, TADepartmentAttendanceFragmentArgs(HomeGridItemType.SupervisorAttendance.authorization, 0).toBundle())
        }

        override val modelVersion: CheckAppVersionTask.ModelVersion
            get() = CheckAppVersionTask.ModelVersion.GENERAL
    }

    /**
     * 通知：公告、部門公告、訂購單
     */
    private class AnnounceTask(val activity: MainFragmentActivity, val navController: NavController, val showLoadDialog: () -> Unit, val dismissLoadDialog: () -> Unit, notificationData: PushNotifyHelper.NotificationDataWrap) : NotificationTask(notificationData) {
        /**
         * Shared between the two states: the list step stores the BaseNews and the fragment built
         * for it, and the detail step reads them to choose where to go.
         */
        private val mGcmFragmentTransform = GCMFragmentTransform()

        //狀態 1.下載單據中
        private inner class LoadingListState : State {
            // First success, which handles the getNewsWithId response sent by execute(). It
            // records the item, then asks for its detail using the same apiCallback, so the answer
            // to that request comes back into this task.
            override fun onSuccess(task: Int, response: Any?) {
                val baseNews = response as BaseNews?
                this@AnnounceTask.mGcmFragmentTransform.baseNews = baseNews
                this@AnnounceTask.mGcmFragmentTransform.fragment = UIHelper.BaseNewsHelper.getFragment(activity, baseNews)
                //狀態 2.取得單據內容:公告內容、訂單詳細內容
                // 16: announcement, 41: ordering with product
                when (task) {
                    16 -> APIClient.getInstance().getAnnouncement(activity, pendingId, baseNews!!.type, apiCallback)
                    41 -> APIClient.getInstance().getWithProduct(activity, pendingId, apiCallback)
                }//若Type沒有分出在此狀態是不對的
                // Switches the state so that the detail response goes to the navigation step and
                // not back into this step.
                mCurrentState = LoadingDetailState()
            }
        }

        //狀態 3.跳轉
        private inner class LoadingDetailState : State {

            /**
             * Second success, which handles the detail response. The response itself is not read;
             * navigation relies on what the first step stored.
             */
            override fun onSuccess(task: Int, response: Any?) {

                dismissLoadDialog()
                // Pushes the news center first so that the detail screen sits above it and Back
                // returns to the news center.
                navController.navigateForward(R.id.newsCenterFragment)

                when (task) {
                    16, 41 -> {
                        //到NewsDetail頁
                        navigateNewsDetailFragment(mGcmFragmentTransform.fragment)
                    }
                    else -> {
                        Toast.makeText(activity, R.string.SH_DownloadFailed, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        internal interface State {
            fun onSuccess(task: Int, response: Any?)
        }

        /**
         * Starts in the list step; apiCallback sends every success to whichever state is current.
         */
        private var mCurrentState: State = LoadingListState()

        /**
         * One callback object shared by both requests; the task code it receives tells the
         * announcement request (16) apart from the ordering request (41).
         */
        private val apiCallback = object : CatchErrorSimpleCallback(activity) {
            override fun onSuccess(task: Int, data: Any) {
                mCurrentState.onSuccess(task, data)
            }

            // Any failure in either step ends the flow. It closes the loader, opens the news
            // center and shows a message picked by task code, for example task 41 gives
            // FD_DiscontinuedOrder; other codes give SH_NoFindData.
            override fun onFailure(task: Int, message: String) {
                dismissLoadDialog()

                val msg: Int
                when (task) {
                    16 -> msg = R.string.FD_AnnouncementRemoved
                    41 -> msg = R.string.FD_DiscontinuedOrder
                    else -> msg = R.string.SH_NoFindData
                }

                navController.navigateForward(R.id.newsCenterFragment)

                Utils.showSingleDialog(activity, R.string.SH_Confirm, msg, null)
            }
        }

        override fun execute() {
            showLoadDialog()
            // Passes the notification type as a string together with pendingId; the reply goes to
            // LoadingListState through apiCallback.
            APIClient.getInstance().getNewsWithId(activity, type.toString(), pendingId, apiCallback)
        }

        override val modelVersion: CheckAppVersionTask.ModelVersion
            get() = CheckAppVersionTask.ModelVersion.GENERAL

        /**
         * Maps the fragment type from BaseNewsHelper to a destination and passes that fragment's
         * own arguments; an announcement opens the news center's announcement screen with the
         * news item. Unknown types are logged and fall back to the home screen.
         */
        private fun navigateNewsDetailFragment(fragment: Fragment) {
            navController.navigateForward(when (fragment) {
                is NDRegistrationFragment -> R.id.ndRegistrationFragment
                is NewsDepartmentFragment -> R.id.newsFragment
                is OrderingFragment -> R.id.orderingFragment
                else -> {
                    Timber.w("Loss navigateNewsDetailFragment: ${fragment.javaClass}")
                    R.id.homeFragment
                }
            }, if (fragment is NewsDepartmentFragment) mGcmFragmentTransform.baseNews.let {
                NewsFragmentArgs(News(UUID.fromString(it.id), it.isRead, it.startDate, it.title, it.type)).toBundle()
            } else fragment.arguments)
        }

    }

    /**
     * 通知：文件傳送給我
     */
    private class PostToMeTask(val activity: MainFragmentActivity, val navController: NavController, val showLoadDialog: () -> Unit, val dismissLoadDialog: () -> Unit, notificationData: PushNotifyHelper.NotificationDataWrap) : NotificationTask(notificationData) {

        override fun execute() {
            // When the device is offline this shows a toast and stops before the loader appears,
            // so there is no dialog to dismiss.
            if (Utils.showNetworkFailedToastIfOffline(activity)) {
                return
            }
            showLoadDialog()

            //查找對應ID的單據
            SimpleAPIClient.getInstance().get(activity, PostNote.ReceivedPostNotes::class.java, listOf(Authorizations.POST_NOTE.authorizationName), object : CatchErrorRequestCallback<PostNote.ReceivedPostNotes?>(activity) {
                override fun onSuccess(receivedPostNote: PostNote.ReceivedPostNotes?) {
                    dismissLoadDialog()

                    //到PostNote首頁
                    navController.navigateForward(R.id.postNoteFragment, Bundle().apply {
                        putInt("page_index", 0)
                    })

                    //到單據明細頁
                    val targetPostNote = getTargetPostNote(receivedPostNote)
                    if (targetPostNote != null) {
                        navController.navigateForward(R.id.postDetailFragment, Bundle().apply {
                            putSerializable("post_note", targetPostNote)
                        })
                    } else {
                        Utils.showSingleDialog(activity, R.string.SH_Confirm, R.string.SH_NoFindData, null)
                    }
                }

                // Network and server failures only close the loader, without navigating or showing
                // a message.
                override fun onNetworkFailed() {
                    dismissLoadDialog()
                }

                override fun onFailure(responseString: String) {
                    dismissLoadDialog()
                }

                // Walks the list in order and returns the first note whose receivedId equals
                // pendingId, so with duplicates the earliest one wins. It returns null when the
                // list is null or has no match, and the caller then shows SH_NoFindData.
                private fun getTargetPostNote(receivedPostNote: PostNote.ReceivedPostNotes?): PostNote? {
                    if (receivedPostNote != null) {
                        for (notGsonPostNote in receivedPostNote) {
                            // Each entry is turned into a PostNote with GsonSetValue(0) before its
                            // receivedId is compared.
                            val postNote = notGsonPostNote.GsonSetValue(0)

                            if (postNote.receivedId == pendingId) {
                                return postNote
                            }
                        }
                    }

                    return null
                }
            })
        }

        override val modelVersion: CheckAppVersionTask.ModelVersion
            get() = CheckAppVersionTask.ModelVersion.GENERAL


    }

    /**
     * 通知：指派給我
     */
    private class AssignToMeTask(val activity: MainFragmentActivity, val navController: NavController, val showLoadDialog: () -> Unit, val dismissLoadDialog: () -> Unit, notificationData: PushNotifyHelper.NotificationDataWrap) : NotificationTask(notificationData) {
        override fun execute() {
            showLoadDialog()
            // Asks for the assignment given to the user by pendingId; the data that comes back is
            // cast straight to Assignment in onSuccess.
            APIClient.getInstance().getToMe(activity, pendingId, object : CatchErrorSimpleCallback(activity) {
                override fun onSuccess(task: Int, data: Any) {
                    dismissLoadDialog()

                    // Page 0 of the assignment list is pushed under the detail screen so that Back
                    // returns to it; AssignFromMeTask uses page 1 for the same purpose.
                    navController.navigateForward(R.id.assignmentFragment, Bundle().apply {
                        putInt("page_index", 0)
                    })

                    navController.navigateForward(R.id.assignmentDetailFragment, Bundle().apply {
                        putSerializable("detail", data as Assignment)
                        // Source 2 marks this detail as opened from the assigned-to-me path, while
                        // AssignFromMeTask passes 1.
                        putInt("source", 2)
                    })
                }

                // On failure it still opens the assignment list at the same page as on success,
                // then shows SH_NoFindData over it.
                override fun onFailure(task: Int, message: String) {
                    dismissLoadDialog()
                    //到Assign首頁
                    navController.navigateForward(R.id.assignmentFragment, Bundle().apply {
                        putInt("page_index", 0)
                    })
                    Utils.showSingleDialog(activity, R.string.SH_Confirm, R.string.SH_NoFindData, null)
                }
            })
        }

        override val modelVersion: CheckAppVersionTask.ModelVersion
            get() = CheckAppVersionTask.ModelVersion.GENERAL
    }

    /**
     * 通知：我指派給其他人的
     */
    private class AssignFromMeTask(val activity: MainFragmentActivity, val navController: NavController, val showLoadDialog: () -> Unit, val dismissLoadDialog: () -> Unit, notificationData: PushNotifyHelper.NotificationDataWrap) : NotificationTask(notificationData) {
        override fun execute() {
            showLoadDialog()
            // Mirrors AssignToMeTask but uses getFromMe, list page 1 and source 1, so the detail
            // opens in the context of assignments the user gave to others.
            APIClient.getInstance().getFromMe(activity, pendingId, object : CatchErrorSimpleCallback(activity) {
                override fun onSuccess(task: Int, data: Any) {
                    dismissLoadDialog()

                    navController.navigateForward(R.id.assignmentFragment, Bundle().apply {
                        putInt("page_index", 1)
                    })

                    navController.navigateForward(R.id.assignmentDetailFragment, Bundle().apply {
                        putSerializable("detail", data as Assignment)
                        putInt("source", 1)
                    })
                }

                // On failure it opens the list at page 1, which matches the success path, and then
                // shows SH_NoFindData.
                override fun onFailure(task: Int, message: String) {
                    dismissLoadDialog()
                    //到Assign首頁
                    navController.navigateForward(R.id.assignmentFragment, Bundle().apply {
                        putInt("page_index", 1)
                    })
                    Utils.showSingleDialog(activity, R.string.SH_Confirm, R.string.SH_NoFindData, null)
                }
            })
        }

        override val modelVersion: CheckAppVersionTask.ModelVersion
            get() = CheckAppVersionTask.ModelVersion.GENERAL

    }

    /**
     * Built on a DEFAULT payload with an empty pendingId, since the base type needs a payload;
     * nothing reads it because execute is empty.
     */
    private class NullTask : NotificationTask(PushNotifyHelper.NotificationDataWrap(PushNotifyHelper.NotificationType.DEFAULT, "")) {
        override val modelVersion: CheckAppVersionTask.ModelVersion
            get() = CheckAppVersionTask.ModelVersion.GENERAL

        override fun execute() {

        }
    }
}
