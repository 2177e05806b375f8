/*
 * Presenter contract for a screen that lists micro courses in three categories: recommended, cloud
 * and mine. Each load method first records the category and then runs a task on the disk executor.
 * That task reads the cached courses for the current user and hands them to a main-thread task,
 * which shows any non-empty cache right away. For recommend and cloud, the main-thread task then
 * starts a network request. One shared callback saves the returned courses on the disk executor
 * and then shows them. The mutable category field is read when tasks and responses run, so the
 * latest load call decides which category a pending fetch reads or saves under.
 */
package cn.talvoza.study.ui.course

import cn.talvoza.study.R
import cn.talvoza.study.data.AppExecutors
import cn.talvoza.study.data.DataManager
import cn.talvoza.study.data.model.CourseType
import cn.talvoza.study.data.model.MicroCourse
import cn.talvoza.study.data.net.ApiResponses.MicroCourseResponse
import cn.talvoza.study.data.model.User
import cn.talvoza.study.ui.base.BasePresenter
import cn.talvoza.study.ui.base.MvpPresenter
import cn.talvoza.study.ui.base.MvpView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ExplainContract {

    interface ExplainView: MvpView {
        fun showMicroCourses(courses: List<MicroCourse>)
    }

    interface ExplainPresenter: MvpPresenter<ExplainView> {
        fun loadRecommend()
        fun loadCloud()
        fun loadMine()
    }

    class ExplainPresenterImpl constructor(private val dataManager: DataManager, private val appExecutors: AppExecutors): BasePresenter<ExplainView>(),
            ExplainPresenter {
        /**
         * Read by every task and by the callback when they run, not when they are scheduled. If a
         * load call comes while an earlier fetch is still pending, the earlier results are stored
         * under the newer category.
         */
        private var category = CourseType.Recommend
        /**
         * One callback instance handles both the recommend and the cloud requests. It has no
         * record of which request produced a given response.
         */
        private val callback = MicroCourseCallback()

        override fun loadRecommend() {
            category = CourseType.Recommend
            appExecutors.diskIO().execute(LocalFetchTask())
        }

        override fun loadCloud() {
            category = CourseType.Cloud
            appExecutors.diskIO().execute(FetchTask())
        }

        override fun loadMine() {
            category = CourseType.Mine
            appExecutors.diskIO().execute(MineFetchTask())
        }

        inner class LocalFetchTask: Runnable {

            override fun run() {
                // With no current user, nothing is posted to the main thread, so no cache is shown
                // and no request starts.
                val user = dataManager.getCurrentUser()
                if (user != null) {
                    val courses = dataManager.findMicroCourses(category, user.userId)
                    appExecutors.mainThread().execute(LocalFetchUiTask(courses))
                }
            }

            inner class LocalFetchUiTask constructor(private val courses: List<MicroCourse>): Runnable {

                override fun run() {
                    // A non-empty cache is shown at once and the loading dialog is hidden. The
                    // network refresh below still runs either way.
                    if (!courses.isEmpty()) {
                        mvpView?.hideLoadingDialog()
                        mvpView?.showMicroCourses(courses)
                    }
                    mvpView?.showMessage(R.string.loading)
                    // The request is enqueued from the main thread, and its result comes back
                    // through the shared callback.
                    dataManager.getRecommendList().enqueue(callback)
                }
            }
        }

        inner class FetchTask: Runnable {

            override fun run() {
                val user = dataManager.getCurrentUser()
                if (user != null) {
                    val courses = dataManager.findMicroCourses(category, user.userId)
                    appExecutors.mainThread().execute(FetchUiTask(courses, user))
                }
            }

            inner class FetchUiTask constructor(private val courses: List<MicroCourse>,  private val user: User): Runnable {

                override fun run() {
                    if (!courses.isEmpty()) {
                        mvpView?.hideLoadingDialog()
                        mvpView?.showMicroCourses(courses)
                    }
                    mvpView?.showMessage(R.string.loading)
                    // The user captured on the disk thread supplies the id for the cloud request.
                    // This means the current user is not looked up a second time.
                    dataManager.fetchCc(user.userId).enqueue(callback)
                }
            }
        }

        inner class MineFetchTask: Runnable {

            override fun run() {
                val user = dataManager.getCurrentUser()
                if (user != null) {
                    val courses = dataManager.findMicroCourses(category, user.userId)
                    appExecutors.mainThread().execute(MineFetchUiTask(courses))
                }
            }

            inner class MineFetchUiTask constructor(private val courses: List<MicroCourse>): Runnable {

                override fun run() {
                    // The mine category has no network step. An empty cache clears the list and
                    // shows the empty-element error.
                    if (!courses.isEmpty()) {
                        mvpView?.hideLoadingDialog()
                        mvpView?.showMicroCourses(courses)
                    } else {
                        mvpView?.showMicroCourses(ArrayList())
                        mvpView?.showErrorMessage(R.string.empty_element)
                    }
                }
            }
        }


        inner class MicroCourseCallback: Callback<MicroCourseResponse> {

            /**
             * A transport failure hides the dialog and shows the throwable's message. The list
             * currently on screen is left as it is.
             */
            override fun onFailure(call: Call<MicroCourseResponse>, t: Throwable) {
                mvpView?.hideLoadingDialog()
                mvpView?.showSnackbar(t.message)
            }

            override fun onResponse(call: Call<MicroCourseResponse>, response: Response<MicroCourseResponse>) {
                // A null body, a null list and an empty list are all handled the same way: the
                // list is cleared and the error is shown. This happens even if cached courses were
                // on screen.
                if (response.body() == null || response.body()?.microCourses == null
                        || response.body()?.microCourses?.isEmpty()?:true) {
                    mvpView?.showMicroCourses(ArrayList())
                    mvpView?.showErrorMessage(R.string.empty_element)
                } else {
                    val courses = response.body()?.microCourses!!
                    // Saving moves to the disk executor, since Retrofit on Android delivers this
                    // callback on the main thread.
                    appExecutors.diskIO().execute(SaveCoursesRunnable(courses, response))
                }
            }

            inner class SaveCoursesRunnable constructor(private val courses: List<MicroCourse>, private val response: Response<MicroCourseResponse>): Runnable {

                override fun run() {
                    val user = dataManager.getCurrentUser()

                    if (user != null) {

                        // Before the insert, each course's count field is set to the current
                        // user's id.
                        for (course in courses) {
                            course.count = user.userId
                        }
                        // The courses are stored under whatever category is current at this
                        // moment.
                        dataManager.insertMicroCourses(category, courses.toTypedArray())

                        appExecutors.mainThread().execute(object: Runnable {
                            override fun run() {
                                mvpView?.hideLoadingDialog()
                                // If the user is null, this display step is skipped and the dialog
                                // stays as it is.
                                mvpView?.showMicroCourses(response.body()?.microCourses!!)
                            }
                        })
                    }
                }
            }
        }
    }

}
