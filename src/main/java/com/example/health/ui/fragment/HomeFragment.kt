/*
 * Drives the home screen. It shows a loading state, asks HomeViewModel for either logged-in or
 * logged-out home data, and fills the screen once the homeData LiveData emits: the
 * advanced-training list, the three daily exercise checkboxes and the level badge. The button
 * handlers send the user to login, the matching questionnaire, the match results or the basic
 * training list, depending on login state and the user's is_match flag. The observer sets nowLevel
 * and isFirst. The click handlers and the callbacks passed by getData read them. A
 * HomeGetDataEvent posted on the EventBus reloads the data.
 */
package com.example.health.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.example.health.R
import com.example.health.base.BaseFragment
import com.example.health.common.EventHelper
import com.example.health.common.ResourceHelper
import com.example.health.common.UserManager
import com.example.health.data.event.HomeGetDataEvent
import com.example.health.databinding.FragmentHomeBinding
import com.example.health.ui.activity.BasisTrainListActivity
import com.example.health.ui.activity.HighLevelTrainDetailActivity
import com.example.health.ui.activity.LearnActivity
import com.example.health.ui.activity.MyLevelActivity
import com.example.health.ui.activity.PayWebActivity
import com.example.health.ui.activity.QAActivity
import com.example.health.ui.activity.QAResultActivity
import com.example.health.ui.activity.SetUserInfoActivity
import com.example.health.ui.adapter.HomeListAdapter
import com.example.health.ui.view.HomeMatchBottomSheetDialog
import com.example.health.ui.view.MyBottomSheetDialog
import com.example.health.viewmodel.HomeViewModel
import com.github.nukc.stateview.StateView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment() {

    lateinit var binding: FragmentHomeBinding
    private val model by lazy {
        ViewModelProvider(this, BaseFragment.BaseViewModelFactory(this)).get(HomeViewModel::class.java)
    }
    /**
     * Holds the level from the latest home data and stays 1 until data arrives. It is passed to
     * the basic training list and picks the badge drawable.
     */
    var nowLevel = 1
    /**
     * Stays true until the first homeData emission. After that, getData's callbacks no longer
     * switch the screen to the retry view, so shown content is kept.
     */
    private var isFirst = true

    override fun getRootView(): View {
        binding = FragmentHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The loading view stays until the observer calls showContent or getData's callback shows
        // the retry view. The retry button calls getData again.
        binding.stateView.showLoading()
        binding.stateView.setOnRetryClickListener(object : StateView.OnRetryClickListener {
            override fun onRetryClick() {
                getData()
            }
        })
        binding.startBtn.setOnClickListener {
            EventHelper.UMengEvent("Touch_Base_Sport_Start")
            val homeData = model.homeData.value
            // With no data loaded yet, the check is skipped and training starts directly. At three
            // or more completed exercises the user must confirm first.
            if (homeData != null && homeData.user_level_exercise_count >= 3) {
                MyBottomSheetDialog(requireContext())
                    .setTitle("提示")
                    .setDesc("您已完成每日3次锻炼，是否继续")
                    .setOkBtnText("继续")
                    .setNoBtnText("取消")
                    .setOnOkBtnClickListener {
                        startBasisTrain()
                    }
                    .build()
                    .show()
                return@setOnClickListener
            }
            startBasisTrain()
        }
        binding.understandBtn.setOnClickListener {
            EventHelper.UMengEvent("Touch_Sport_Learn")
            startActivity(Intent(requireContext(), LearnActivity::class.java))
        }
        binding.levelIcon.setOnClickListener {
            EventHelper.UMengEvent("Touch_Sport_Badge")
            val intent = Intent(requireContext(), MyLevelActivity::class.java)
            val homeDataValue = model.homeData.value
            if (homeDataValue != null) {
                intent.putExtra("level", homeDataValue.now_level)
            }
            startActivity(intent)
        }
        binding.startMatchBtn.setOnClickListener {
            EventHelper.UMengEvent("Touch_Program_Matching")
            // The !! on currentUser and user is only reached when isLogin is true. An is_match of
            // 1 opens the results page with isQuery set; any other value shows the matching
            // prompt.
            if (UserManager.instance.isLogin() && UserManager.instance.currentUser!!.user!!.is_match == 1) {
                val intent = Intent(requireContext(), QAResultActivity::class.java)
                intent.putExtra("isQuery", true)
                startActivity(intent)
            } else {
                showMatchTip()
            }
        }
        model.homeData.observe(viewLifecycleOwner) { homeData ->
            isFirst = false
            binding.stateView.showContent()
            // A new adapter is built on each emission. The click listener captures this same list,
            // so position indexes exactly the items the adapter shows.
            val list = homeData.list.toMutableList()
            nowLevel = homeData.now_level.level
            val adapter = HomeListAdapter(list)
            binding.homeList.adapter = adapter
            adapter.setOnItemClickListener { adapter, view, position ->
                EventHelper.UMengEvent("Touch_Advanced_Sport")
                // Non-VIP users are sent to the payment page instead of the training detail
                val intent =
                    Intent(
                        requireContext(),
                        if (UserManager.instance.isVip()) HighLevelTrainDetailActivity::class.java else PayWebActivity::class.java
                    )
                intent.putExtra("train", list[position])
                startActivity(intent)
            }
            initCount(homeData.user_level_exercise_count)
            // The badge drawable is found by name from nowLevel; for example, level 2 looks up
            // home_level_2.
            binding.levelIcon.setImageResource(
                ResourceHelper.getDrawableResId(
                    requireContext(),
                    "home_level_$nowLevel"
                )
            )
        }
        getData()
    }

    private fun showMatchTip() {
        HomeMatchBottomSheetDialog(requireContext())
            .setOnAgreeClickListener {
                // A birthday is required before the questionnaire can be taken
                if (UserManager.instance.currentUser?.user?.birthday.isNullOrEmpty()) {
                    startActivity(Intent(requireContext(), SetUserInfoActivity::class.java))
                } else {
                    startActivity(Intent(requireContext(), QAActivity::class.java))
                }
            }
            .build()
            .show()
    }

    private fun startBasisTrain() {
        // Logged-out users are sent to login and nothing else happens.
        if (!UserManager.instance.isLogin()) {
            UserManager.instance.toLoginActivity(requireContext())
            return
        }
        // Matched users open the basic list at nowLevel, which is still 1 if no data has arrived.
        // Everyone else gets the matching prompt.
        if (UserManager.instance.isLogin() && UserManager.instance.currentUser!!.user!!.is_match == 1) {
            BasisTrainListActivity.toThis(requireContext(), nowLevel)
            return
        }
        showMatchTip()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the label follows the current is_match value each time the
        // fragment becomes visible; a missing user counts as not matched.
        binding.startMatchTv.text = getString(
            if (UserManager.instance.currentUser?.user?.is_match == 1) {
                R.string.view_results
            } else {
                R.string.start_matching
            }
        )
    }

    private fun getData() {
        // The retry view is only shown if no data has been loaded yet
        if (UserManager.instance.isLogin()) {
            // The callback only shows the retry view while isFirst is true, that is, before any
            // homeData emission.
            model.getHomeData {
                if (isFirst) {
                    binding.stateView.showRetry()
                }
            }
        } else {
            model.getNoLoginHomeData {
                if (isFirst) {
                    binding.stateView.showRetry()
                }
            }
        }

    }

    /**
     * Checks the boxes cumulatively. A count of 2 checks cb1 and cb2 and leaves cb3 clear. A count
     * of 0 or less clears all three, and anything above 3 checks all three.
     */
    private fun initCount(user_level_exercise_count: Int) {
        binding.cb1.isChecked = user_level_exercise_count >= 1
        binding.cb2.isChecked = user_level_exercise_count >= 2
        binding.cb3.isChecked = user_level_exercise_count >= 3
    }

    override fun isRegisterEventBus(): Boolean {
        // Returning true opts this fragment into EventBus delivery, which handleGetDataEvent
        // relies on.
        return true
    }

    /**
     * Runs on the main thread, so the view updates that follow the reload happen there. getData
     * again picks the logged-in or guest request from the current login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleGetDataEvent(event: HomeGetDataEvent) {
        getData()
    }

    companion object {
        /**
         * Creates one shared fragment under a lock on first access. Every later access returns
         * that same object.
         */
        val instance: HomeFragment by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { HomeFragment() }
    }
}
