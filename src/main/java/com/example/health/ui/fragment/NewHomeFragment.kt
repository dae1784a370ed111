/*
 * Runs the home screen: it shows a loading state, asks HomeViewModel for home data (the logged-in
 * or the guest request, by login state), and renders every emission of newHomeData into the
 * banner, floating join card, intro video, titles and two lesson lists. getData picks which custom
 * block is visible from the user's is_match flag and starts the request; the observer set up in
 * initView does all rendering, so any refresh, whether from retry or from a HomeGetDataEvent, goes
 * through the same path. isFirst is shared between the two: it is cleared by the first emission
 * and decides whether a later callback may replace the page with the retry view. The video player
 * is released on pause, hide and destroy.
 */
package com.example.health.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.example.health.R
import com.example.health.base.BaseFragment
import com.example.health.common.CacheUtils
import com.example.health.common.EventHelper
import com.example.health.common.UserManager
import com.example.health.common.dp2px
import com.example.health.data.entity.HomePage
import com.example.health.data.entity.Lesson
import com.example.health.data.event.HomeGetDataEvent
import com.example.health.data.event.TabChangeEvent
import com.example.health.data.mmkv.MMKVUtil
import com.example.health.databinding.FragmentNewHomeBinding
import com.example.health.ui.activity.CourseDetailActivity
import com.example.health.ui.activity.NewQAResultActivity
import com.example.health.ui.activity.QAActivity
import com.example.health.ui.activity.SetUserInfoActivity
import com.example.health.ui.activity.VideoPlayActivity
import com.example.health.ui.adapter.HomeLearnViewPagerViewPagerAdapter
import com.example.health.ui.adapter.NewHomeHotCourseListAdapter
import com.example.health.ui.view.HomeMatchBottomSheetDialog
import com.example.health.ui.view.VideoDialog
import com.example.health.viewmodel.HomeViewModel
import com.github.nukc.stateview.StateView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewHomeFragment : BaseFragment() {

    companion object {
        /**
         * A new fragment instance on each access, so none outlives the screen that shows it.
         */
        val instance get() = NewHomeFragment()
    }

    /**
     * Assigned in getRootView, which must run before initView because every view access here goes
     * through it.
     */
    lateinit var binding: FragmentNewHomeBinding

    /**
     * Created on first access and scoped to this fragment through the BaseFragment factory, so
     * repeated getData calls reuse one view model.
     */
    val model by lazy {
        ViewModelProvider(
            this,
            BaseFragment.BaseViewModelFactory(this)
        ).get(HomeViewModel::class.java)
    }

    override fun getRootView(): View {
        binding = FragmentNewHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Stays true until the first emission is rendered; afterwards a callback from a failed refresh
     * leaves the shown content in place instead of switching to the retry view.
     */
    private var isFirst = true
    override fun initView(savedInstanceState: Bundle?) {
        // Stays in loading until the observer calls showContent or a getData callback calls
        // showRetry.
        binding.stateView.showLoading()
        binding.stateView.setOnRetryClickListener(object : StateView.OnRetryClickListener {
            override fun onRetryClick() {
                // Retry reruns getData, which re-reads login state and may switch between the
                // guest and logged-in request.
                getData()
            }
        })
        binding.matchBtn.setOnClickListener { 
            EventHelper.UMengEvent("Touch_Get_Plan")
            showMatchTip()
        }

        binding.videoCloseBtn.setOnClickListener {
            // Persists the choice, so initVideo on later loads shows the tip text instead of the
            // player, since the two checks there need opposite values of this flag.
            MMKVUtil.setShowVideoLayout(false)
            Jzvd.releaseAllVideos()
            binding.videoTipTv.visibility = View.VISIBLE
            binding.videoLayout.visibility = View.GONE
        }

        binding.moreBtn.setOnClickListener {
            EventBus.getDefault().post(TabChangeEvent(1))
        }

        binding.rematchBtn.setOnClickListener {
            val intent = Intent(requireContext(), NewQAResultActivity::class.java)
            intent.putExtra("isQuery", true)
            startActivity(intent)
        }

        // Two empty entries give the pager exactly two pages, which the padding logic below
        // assumes: page 0 and one other.
        binding.learnViewpager.adapter = HomeLearnViewPagerViewPagerAdapter(arrayListOf("",""))

        // ViewPager2 hosts its pages in an internal RecyclerView as its first child; the cast
        // relies on that.
        val recyclerView = binding.learnViewpager.getChildAt(0) as RecyclerView
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

        // Padding on one side lets the neighbouring page peek in
        recyclerView.clipToPadding = false
        recyclerView.isNestedScrollingEnabled=true
        recyclerView.setPadding(0, 0, 60f.dp2px(), 0)
        binding.learnViewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // On page 0 the 60dp right padding lets the second page peek in from the right; on any
            // other page the padding moves left so the first page peeks in instead.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    recyclerView.setPadding(0, 0, 60f.dp2px(), 0)
                } else {
                    recyclerView.setPadding(60f.dp2px(), 0, 0, 0)
                }
            }
        })

        // Runs on every emission, replacing listeners and list adapters each time rather than
        // updating them.
        model.newHomeData.observe(viewLifecycleOwner) {
            binding.stateView.showContent()
            isFirst = false
            // Only a joinIsShow of exactly 1 shows the card; a null homePage or any other value
            // hides it.
            binding.floatLayout.visibility = if (it.home.homePage?.joinIsShow == 1) View.VISIBLE else View.GONE
            binding.floatClose.setOnClickListener {
                binding.floatLayout.visibility = View.GONE
            }
            binding.floatLayout.setOnClickListener { _ ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(it.home.homePage?.joinUrl)
                startActivity(intent)
            }
            Glide.with(this).load(it.home.homePage?.joinImage).into(binding.floatIv)
            Glide.with(this).load(it.home.homePage?.imgUrl)
                .placeholder(R.drawable.pic_home_placeholder)
                .into(binding.topBgImg)

            initVideo(it.home.homePage)

            binding.topTitleTv1.text = it.home.homePage?.title1
            binding.topTitleTv2.text = it.home.homePage?.title2
            binding.topTitleTv3.text = it.home.homePage?.title3

            // The inner it shadows the emission; when lessonList is null this block is skipped and
            // the previous adapter, if any, stays.
            it.home.lessonList?.let {
                binding.topLoginTitleTv2.text = it.lessonGroup?.lessonGroupMainTitle
                binding.topLoginTitleTv3.text = it.lessonGroup?.lessonGroupTitle
                // The click listener indexes this same copy, so positions match what the adapter
                // shows.
                val list = it.lessons.toMutableList()
                NewHomeHotCourseListAdapter(list, 3).run {
                    binding.customizeCourseList.adapter = this
                    setOnItemClickListener { adapter, view, position ->
                        EventHelper.UMengEvent("Touch_Finish_Test_Lesson")
                        goCourseDetail(list[position])
                    }
                }
            }


            // Runs after layout so the background image can match the measured size of the block
            binding.customFinishLayout.postDelayed({
                // Looked up by tag so repeated emissions reuse one background image instead of
                // stacking new ones.
                var img = binding.customFinishLayoutParent.findViewWithTag<QMUIRadiusImageView>("topImage")
                // Only logged-in users with is_match 1 get the image; the double-bang calls assume
                // a logged-in user always has a loaded user object.
                if(UserManager.instance.isLogin()) {
                    UserManager.instance.currentUser!!.user!!.run {
                        if(is_match==1){
                            // First time: create the image sized to the block's measured size and
                            // insert it at index 0 so it sits beneath the block's other children.
                            if(img==null){
                                img = QMUIRadiusImageView(context).apply {
                                    tag = "topImage"
                                    setBorderWidth(0)
                                    setCornerRadius(20f.dp2px())
                                    layoutParams = FrameLayout.LayoutParams(binding.customFinishLayout.measuredWidth,binding.customFinishLayout.measuredHeight)
                                }
                                binding.customFinishLayoutParent.addView(img, 0)
                            }else{
                                // An existing image whose height no longer matches the block is
                                // resized and reloaded at the exact measured size, then the return
                                // skips the plain load below.
                                if(img.height != binding.customFinishLayout.measuredHeight) {
                                    img.layoutParams = FrameLayout.LayoutParams(binding.customFinishLayout.measuredWidth,binding.customFinishLayout.measuredHeight)
                                    Glide.with(this@NewHomeFragment)
                                        .load(it.home.homePage?.imgUrlLogin)
                                        .placeholder(R.drawable.pic_home_placeholder)
                                        .override(binding.customFinishLayout.measuredWidth,binding.customFinishLayout.measuredHeight)
                                        .into(img)
                                    return@postDelayed
                                }
                            }
                            // Reached for a newly created image or one whose height already
                            // matches.
                            Glide.with(this@NewHomeFragment)
                                .load(it.home.homePage?.imgUrlLogin)
                                .placeholder(R.drawable.pic_home_placeholder)
                                .into(img)
                        }
                    }
                }
            }, 1)


            binding.matchBtn.text = it.home.homePage?.title4

            // Copied so the click listener and adapter share one list, as with the custom course
            // list above.
            val list = it.data.toMutableList()
            NewHomeHotCourseListAdapter(list).run {
                binding.hotCourseList.adapter = this
                setOnItemClickListener { adapter, view, position ->
                    EventHelper.UMengEvent("Touch_Home_Hot_Lesson")
                    goCourseDetail(list[position])
                }
            }
        }

        getData()
    }

    private var videoIsClose:Boolean = false
    /**
     * Chooses between tip text and inline player: with videoIsShow 1, the tip shows if the user
     * closed the player, otherwise the player shows; any other videoIsShow hides both.
     */
    private fun initVideo(homePage: HomePage?) {

        binding.videoTipTv.visibility = if (homePage?.videoIsShow == 1 && !MMKVUtil.getVideoLayoutIsShow()) View.VISIBLE else View.GONE

        // One intent, carrying homePage, is shared by the tip click and the cover click.
        val intent = Intent(context, VideoPlayActivity::class.java)
        intent.putExtra("homePage",homePage)

        binding.videoTipTv.setOnClickListener {
            requireContext().startActivity(intent)
        }

        if (homePage?.videoIsShow == 1 && MMKVUtil.getVideoLayoutIsShow()) {
            binding.videoLayout.visibility = View.VISIBLE
            // If videoUrl is null the player is not set up, but the layout stays visible and the
            // cover below still loads.
            homePage?.videoUrl?.run {
                binding.videoView.setUp(CacheUtils.instance.getVideoProxyUrl(this),"")

                // The dialog opens only when the stored videoDialog flag is true.
                if(MMKVUtil.videoDialog()) {
                    VideoDialog(requireContext(),homePage).show()
                }

                // Keep the player at 16:9 of the layout width
                binding.videoLayout.post {
                    binding.videoView.run {
                        layoutParams = layoutParams.apply {
                            // Height is width scaled to 16:9, e.g. a measured width of 1080 gives
                            // 1080 / 16 * 9 = 607.5, truncated to 607.
                            height = (binding.videoLayout.measuredWidth / (16.0) * 9).toInt()
                        }
                        Log.e(
                            TAG,
                            "initVideo: ${binding.videoView.measuredWidth} :${binding.videoView.measuredHeight}"
                        )
                    }
                }
                binding.videoDescTv.text = homePage.videoDesc
                binding.videoTitleTv.text = homePage.videoTitle

                // Opens the full player with a shared-element transition named "video" from the
                // inline player.
                binding.videoView.setOnCoverClickListener {
                    val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        binding.videoView,
                        "video"
                    )
                    startActivity(
                        intent,
                        compat.toBundle()
                    )
                }
            }
            homePage?.videoCover?.run {
                Glide.with(this@NewHomeFragment).load(this).into(binding.videoView.posterImageView)

            }
        } else {
            binding.videoLayout.visibility = View.GONE
        }

    }

    override fun onResume() {
        super.onResume()
    }

    private var isPause = false
    override fun onPause() {
        super.onPause()
        // Stops inline playback whenever the fragment leaves the foreground.
        Jzvd.releaseAllVideos()
        isPause = true
    }

    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(hidden){
            // Covers tab switches that hide the fragment without pausing it.
            Jzvd.releaseAllVideos()
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Any posted HomeGetDataEvent reloads the page; delivery on the main thread lets getData touch
     * views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun handleGetDataEvent(event: HomeGetDataEvent) {
        getData()
    }

    /**
     * Callers log their own event first, so each lesson click sends two analytics events.
     */
    private fun goCourseDetail(course: Lesson) {
        EventHelper.UMengEvent("Touch_Advanced_Sport")
        CourseDetailActivity.toThis(requireContext(),course)
    }

    private fun getData() {
        // The visible block is chosen from the cached user before the request, so it can differ
        // from what the response later fills in.
        val userInfo = UserManager.instance.currentUser
        if (userInfo?.user?.is_match == 1){
            binding.customFinishLayoutParent.visibility = View.VISIBLE
            binding.customNormalLayout.visibility = View.GONE
        }else{
            binding.customFinishLayoutParent.visibility = View.GONE
            binding.customNormalLayout.visibility = View.VISIBLE
        }


        if (UserManager.instance.isLogin()) {
            // Bound to the view lifecycle scope so the request stops when the view is destroyed;
            // the block passed in shows retry only while nothing has been rendered yet.
            model.getNewHomeData(viewLifecycleOwner.lifecycleScope) {
                if(isFirst){
                    binding.stateView.showRetry()
                }
            }
        } else {
            model.getNewNoLoginHomeData(viewLifecycleOwner.lifecycleScope) {
                if(isFirst){
                    binding.stateView.showRetry()
                }
            }
        }

    }

    /**
     * On agree, a missing or empty birthday, including when no user is logged in, sends the user
     * to SetUserInfoActivity; otherwise straight to QAActivity.
     */
    private fun showMatchTip() {
        HomeMatchBottomSheetDialog(requireContext())
            .setOnAgreeClickListener {
                val userInfo = UserManager.instance.currentUser
                val birthday = userInfo?.user?.birthday
                if (birthday.isNullOrEmpty()) {
                    requireContext().startActivity(
                        Intent(
                            requireContext(),
                            SetUserInfoActivity::class.java
                        )
                    )
                } else {
                    requireContext().startActivity(
                        Intent(
                            requireContext(),
                            QAActivity::class.java
                        )
                    )
                }
            }
            .build()
            .show()
    }

}
