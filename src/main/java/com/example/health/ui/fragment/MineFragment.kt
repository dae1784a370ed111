/*
 * Shows the current user's profile, membership status, reminder list and local settings, and sends
 * each tap to the matching screen, dialog or view model call. On view creation, initView wires
 * every listener and observer and starts a user info fetch if a login result is cached. onResume
 * refreshes switches, profile UI and reminders; the isFirst flag keeps it from fetching user info
 * again before the first fetch has returned. Fetched user info is written back into UserManager,
 * announced with HomeGetDataEvent and redrawn by setUserUi, which reads UserManager rather than
 * the fetched value. Login events from EventBus go through the same redraw and profile check.
 */
package com.example.health.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.example.health.R
import com.example.health.base.BaseFragment
import com.example.health.common.CacheUtils
import com.example.health.common.EventHelper
import com.example.health.common.ShareHelper
import com.example.health.common.UserManager
import com.example.health.data.entity.NotifyData
import com.example.health.data.event.HomeGetDataEvent
import com.example.health.data.event.LoginEvent
import com.example.health.data.mmkv.MMKVUtil
import com.example.health.databinding.FragmentMineBinding
import com.example.health.ui.activity.AboutUsActivity
import com.example.health.ui.activity.BindPhoneActivity
import com.example.health.ui.activity.ChangeAppIconActivity
import com.example.health.ui.activity.FeedbackActivity
import com.example.health.ui.activity.PayWebActivity
import com.example.health.ui.activity.PurchasingRecordActivity
import com.example.health.ui.activity.RemindActivity
import com.example.health.ui.activity.SetUserInfoActivity
import com.example.health.ui.activity.SettingActivity
import com.example.health.ui.adapter.ReminderListAdapter
import com.example.health.ui.view.NotifyTimeBottomSheetDialog
import com.example.health.viewmodel.MineViewModel
import com.github.iielse.switchbutton.SwitchView
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment :BaseFragment() {
    /**
     * The view model holds the reminder list and user info LiveData; every call on it is handed
     * the view lifecycle scope, so that work is tied to the view's lifetime.
     */
    val model by baseViewModel<MineViewModel>(this)
    lateinit var binding:FragmentMineBinding
    /**
     * Starts true and turns false after the first user info emission. Until then, updateUserInfo
     * skips its own fetch, because initView has already started one.
     */
    var isFirst = true

    companion object{
        /**
         * A new instance on each access, so none outlives the screen that shows it.
         */
        val instance get() = MineFragment()

    }
    override fun onResume() {
        super.onResume()
        updateUserInfo()
    }

    /**
     * Runs on the main thread because it touches views. Delivery depends on isRegisterEventBus
     * returning true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleLoginEvent(event: LoginEvent) {
        setUserUi()
        checkUserInfo()
    }

    override fun getRootView(): View {
        binding = FragmentMineBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Listeners and observers are bound to viewLifecycleOwner, so a recreated view registers them
     * afresh.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if(UserManager.instance.currentUser != null){
            model.getUserInfo(viewLifecycleOwner.lifecycleScope)
        }

        // Three checks pick the target in turn. With no login, the login screen opens. With no
        // mobile number, phone binding opens. Otherwise role_type picks the page: "1" or "2" opens
        // the pay page and "3" opens the purchase record. Any other value does nothing.
        binding.purchasingBtn.setOnClickListener {
            EventHelper.UMengEvent("Touch_Open_VIP")
            if (!UserManager.instance.isLogin()) {
                UserManager.instance.toLoginActivity(requireContext())
            } else {
                // The code assumes that a logged-in state implies a non-null user. A null user
                // here throws.
                val userInfo = UserManager.instance.currentUser?.user!!
                if(userInfo.mobile.isNullOrEmpty()){
                    startActivity(Intent(requireContext(),BindPhoneActivity::class.java))
                } else{
                    if( userInfo.role_type == "1" ||  userInfo.role_type == "2"){
                        startActivity(Intent(requireContext(), PayWebActivity::class.java))
                    }else if( userInfo.role_type == "3"){
                        startActivity(Intent(requireContext(), PurchasingRecordActivity::class.java))
                    }
                }

            }
        }
        binding.addReminder.setOnClickListener {
            EventHelper.UMengEvent("Touch_Add_Notification")
            addOrEditReminder(null)
        }
        // Each emitted list gets a new adapter and new callbacks. The add button hides once the
        // list holds more than four entries: five entries hide it, four leave it shown.
        model.notifyDataList.observe(viewLifecycleOwner) {
            binding.addReminder.visibility = if (it.size > 4) View.GONE else View.VISIBLE
            val adapter = ReminderListAdapter(it)
            binding.reminderList.adapter = adapter
            adapter.onDelClick = {
                model.delReminder(viewLifecycleOwner.lifecycleScope,it)
            }
            // Here `it` is the observed list, because the listener names its own parameters, so
            // the tapped entry opens the dialog in edit mode.
            adapter.setOnItemClickListener { adapter, view, position ->
                addOrEditReminder(it[position])
            }
        }
        binding.settingBtn.setOnClickListener {
                EventHelper.UMengEvent("Touch_Setting")
                startActivity(Intent(requireContext(), SettingActivity::class.java))
        }
        // Stores the fetched user inside the cached login result so later reads of UserManager see
        // it. If no login result is cached, nothing is stored, but the event, redraw and check
        // still run.
        model.userInfo.observe(viewLifecycleOwner) {
            // 更新用户信息
            val userInfo = UserManager.instance.currentUser
            if(userInfo != null){
                userInfo.user = it
                UserManager.instance.updateUser(userInfo)
            }
            EventBus.getDefault().post(HomeGetDataEvent())
            setUserUi()
            checkUserInfo()
            isFirst = false
        }
        binding.avatarPic.setOnClickListener {
            EventHelper.UMengEvent("Touch_User_Head")
                startActivity(Intent(requireContext(), SettingActivity::class.java))
        }
        // Draws the avatar and name from cached data at once, before any fetch returns.
        val loginResult = UserManager.instance.currentUser
        if (loginResult != null) {
            Glide.with(this).load(loginResult.user?.img).placeholder(R.drawable.default_avatar)
                .into(binding.avatarPic)
            binding.nicknameTv.text = loginResult.user?.name

        }
        // 声音开关控制
        binding.soundSwitch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            // Saves the choice to MMKV first, then sets the switch to match it. updateUserInfo
            // reads the same key back on every resume.
            override fun toggleToOn(view: SwitchView) {
                MMKVUtil.instance.storeSoundOpen(true)
                binding.soundSwitch.setOpened(true)
            }

            override fun toggleToOff(view: SwitchView) {
                MMKVUtil.instance.storeSoundOpen(false)
                binding.soundSwitch.setOpened(false)
            }
        })
        binding.remind.setOnClickListener {
            startActivity(Intent(requireContext(), RemindActivity::class.java))
        }
        // 震动开关控制
        binding.vibrateSwitch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                MMKVUtil.instance.storeVibrateOpen(true)
                binding.vibrateSwitch.setOpened(true)
            }

            override fun toggleToOff(view: SwitchView) {
                MMKVUtil.instance.storeVibrateOpen(false)
                binding.vibrateSwitch.setOpened(false)
            }
        })
        binding.share.setOnClickListener {
            EventHelper.UMengEvent("Touch_Share_App")
            ShareHelper.instance.shareUrl2Wx("https://www.app.example",requireContext())
        }
        binding.icon.setOnClickListener {
            EventHelper.UMengEvent("Touch_App_Icon")
            requireActivity().startActivity(Intent(requireContext(),ChangeAppIconActivity::class.java))
        }
        binding.feedback.setOnClickListener {
            EventHelper.UMengEvent("Touch_Feedback")
            requireActivity().startActivity(Intent(requireContext(),FeedbackActivity::class.java))
        }
        binding.aboutUs.setOnClickListener {
            EventHelper.UMengEvent("Touch_About_US")
            requireActivity().startActivity(Intent(requireContext(),AboutUsActivity::class.java))
        }
        // The cache size label is refreshed from CacheUtils after clearing, so it shows what is
        // left.
        binding.clearCache.setOnClickListener {
            showLoading()
            thread {
                // Waits 1.5 seconds off the main thread before clearing, so the loading indicator
                // stays visible; clearing and the size refresh then run on the UI thread, unless
                // the fragment has been detached during the wait.
                Thread.sleep(1500L)
                activity?.runOnUiThread {
                    if (!isAdded) return@runOnUiThread
                    CacheUtils.instance.cleanInternalCache(requireContext())
                    binding.cacheTv.text = CacheUtils.instance.getCacheSize(requireContext())
                    hideLoading()
                }
            }
        }
    }

    /**
     * If the logged-in user has no birthday, the profile form opens with "isLogin" set to true.
     * The same force-unwrap assumption as in the purchase button applies here.
     */
    private fun checkUserInfo(){
        if(UserManager.instance.isLogin()){
            val userInfo = UserManager.instance.currentUser?.user!!
            if(userInfo.birthday.isNullOrEmpty()){
                startActivity(Intent(requireContext(),SetUserInfoActivity::class.java).apply {
                    putExtra("isLogin",true)
                })
            }
        }

    }
    /**
     * Rebuilds the whole profile area from UserManager. The VIP button text and the record label
     * are reset first, because the role "3" branch hides the first and shows the second, and a
     * later state would otherwise inherit them.
     */
    private fun setUserUi(){
        binding.cacheTv.text = CacheUtils.instance.getCacheSize(requireContext())
        binding.vipBtnTextTv.visibility = View.VISIBLE
        binding.recordTv.visibility = View.GONE
        if(UserManager.instance.isLogin()){
            UserManager.instance.currentUser?.let {
                it.user?.let {
                    Glide.with(this).load(it.img).placeholder(R.drawable.default_avatar)
                        .into(binding.avatarPic)
                    binding.nicknameTv.text = it.name
                    binding.expiredTv.visibility = View.VISIBLE
                    // A user without a mobile number always gets the bind-phone layout, whatever
                    // role_type holds. The early return skips the role branches. The avatar and
                    // name above are still drawn.
                    if(it.mobile.isNullOrEmpty()){
                        binding.vipTitleTv.text =  getString(R.string.become_a_hidong_premium_member)
                        binding.vipDescTv.text = getString(R.string.make_you_stronger)
                        binding.vipBtnTextTv.text = getString(R.string.bind_mobile_number)
                        binding.expiredTv.visibility = View.GONE
                        binding.userLvIv.setImageResource(R.drawable.ic_user_nomarl)
                        return
                    }
                    // A role_type outside "1", "2" and "3" changes no membership text. Any text
                    // already shown stays, and expiredTv stays visible.
                    if(it.role_type == "1"){
                        binding.vipTitleTv.text =  getString(R.string.become_a_hidong_premium_member)
                        binding.vipDescTv.text = getString(R.string.make_you_stronger)
                        binding.vipBtnTextTv.text = getString(R.string.join_membership)
                        binding.expiredTv.visibility = View.GONE
                        binding.userLvIv.setImageResource(R.drawable.ic_user_nomarl)

                    }else if(it.role_type == "2"){
                            binding.vipTitleTv.text =  getString(R.string.hidong_premium_member)
                        // expire_at is trimmed and cut at its first space, so "A B" shows as "A".
                        // The same cut value fills both the description and the bracketed label.
                        binding.vipDescTv.text = String.format(getString(R.string.valid_until_s) , it.expire_at?.trim()?.substringBefore(" "))

                            binding.vipBtnTextTv.text = getString(R.string.renew_now)
                            binding.expiredTv.text = "("+it.expire_at?.trim()?.substringBefore(" ")+")"
                        binding.userLvIv.setImageResource(R.drawable.ic_user_vip)

                    }else if(it.role_type == "3"){
                            binding.vipTitleTv.text =  getString(R.string.hidong_premium_member)
                        binding.vipDescTv.text = getString(R.string.you_have_all_the_membership_benefits)
                            binding.vipBtnTextTv.visibility = View.GONE
                            binding.expiredTv.text = "(终身会员)"
                            binding.recordTv.visibility = View.VISIBLE
                        binding.userLvIv.setImageResource(R.drawable.ic_user_vip)

                    }
                }
            }
        }else{
            // When logged out, the reminder adapter is dropped and the add button is forced
            // visible, because a previous logged-in list may have hidden it.
            binding.addReminder.visibility = View.VISIBLE
            binding.expiredTv.visibility = View.GONE
            binding.avatarPic.setImageResource(R.drawable.default_avatar)
            binding.nicknameTv.text = getString(R.string.not_logged_in_yet)
            binding.vipTitleTv.text =  getString(R.string.become_a_hidong_premium_member)
            binding.vipDescTv.text = getString(R.string.make_you_stronger)
            binding.vipBtnTextTv.text = getString(R.string.join_membership)
            binding.reminderList.adapter = null
            binding.userLvIv.setImageResource(R.drawable.ic_user_nomarl)
        }
    }

    /**
     * Returning true lets BaseFragment register this fragment with EventBus, which
     * handleLoginEvent needs.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }


    /**
     * Passing null adds a reminder and passing an entry edits it. The dialog opens on that entry's
     * time, and data.id picks the entry to update. Logged-out users are sent to login instead, and
     * no dialog opens.
     */
    private fun addOrEditReminder(data:NotifyData?){
        if(!UserManager.instance.isLogin()){
            UserManager.instance.toLoginActivity(requireContext())
            return
        }
        NotifyTimeBottomSheetDialog(requireContext())
            .setTime(data?.time)
            .setOnAgreeClickListener {
            if(data != null){
                model.updateReminder(viewLifecycleOwner.lifecycleScope,data.id,it)
            }else{
                model.addReminder(viewLifecycleOwner.lifecycleScope,it)
            }

        }
            .build()
            .show()
    }
    /**
     * Called from onResume, so settings changed on other screens, a login or logout, and new
     * reminders all show when the user returns.
     */
    fun updateUserInfo() {
        binding.soundSwitch.setOpened(MMKVUtil.instance.getSoundOpen())
        binding.vibrateSwitch.setOpened(MMKVUtil.instance.getVibrateOpen())

        setUserUi()
        // The reminder list is loaded on every resume while logged in (logged out, setUserUi clears it).
        if (UserManager.instance.isLogin()) {
            model.getNotifyTime(viewLifecycleOwner.lifecycleScope)
        }
        // After the first emission, each resume fetches user info again. On the first resume,
        // isFirst is still true, so the fetch started in initView is not repeated.
        if(UserManager.instance.currentUser != null && !isFirst){
            model.getUserInfo(viewLifecycleOwner.lifecycleScope)
        }
    }
}
