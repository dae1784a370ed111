/*
 * Shows two icon lists, free and VIP, and switches the launcher icon to the tapped entry. Both
 * adapters start from the alias stored in MMKV. A tap disables the stored alias component, enables
 * the chosen one, passes the new alias to both adapters and stores it. VIP taps are refused unless
 * UserManager reports a VIP user. After any switch, leaving the screen relaunches the app through
 * its launch intent.
 */
package com.example.health.ui.activity

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.example.health.R
import com.example.health.base.BaseActivity
import com.example.health.common.ToastUtil
import com.example.health.common.UserManager
import com.example.health.data.entity.IconData
import com.example.health.data.mmkv.MMKVUtil
import com.example.health.databinding.ActivityChangeIconBinding
import com.example.health.ui.adapter.ChangeIconListAdapter

class ChangeAppIconActivity : BaseActivity() {
    lateinit var binding: ActivityChangeIconBinding
    /**
     * Set by updateIcon and read in onDestroy; only a true value triggers the relaunch.
     */
    var isChangeIcon: Boolean = false
    /**
     * Both adapters are null until initView runs, which is why updateIcon reaches them through
     * safe calls.
     */
    var nativeIconListAdapter: ChangeIconListAdapter? = null
    var vipIconListAdapter: ChangeIconListAdapter? = null
    override fun getRootView(): View {
        binding = ActivityChangeIconBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        val nativeIconList = IconData.getNativeIconList(this)
        val vipIconList = IconData.getVipIconList(this)
        // Read once and given to both adapters, so both compare against the same current alias.
        val currentIconPath = MMKVUtil.instance.getCurrentIconPath()
        nativeIconListAdapter = ChangeIconListAdapter(nativeIconList)
            .apply { this.currentIconPath = currentIconPath }
        // position indexes the list this adapter was built from, so nativeIconList[position] is
        // the tapped entry.
        nativeIconListAdapter?.setOnItemClickListener { _, _, position ->
            updateIcon(nativeIconList[position])
        }
        binding.nativeIconList.adapter = nativeIconListAdapter
        binding.backBtn.setOnClickListener { finish() }
        vipIconListAdapter = ChangeIconListAdapter(vipIconList).apply {
            isCharge = true
        }
        vipIconListAdapter?.currentIconPath = currentIconPath
        vipIconListAdapter?.setOnItemClickListener { _, _, position ->
            if (!UserManager.getInstance().isVip()) {
                ToastUtil.show(this, getString(R.string.please_activate_vip), Toast.LENGTH_SHORT).show()
                return@setOnItemClickListener
            }
            updateIcon(vipIconList[position])
        }
        binding.vipIconList.adapter = vipIconListAdapter
    }

    // The launcher icon is switched by disabling the current activity alias and enabling the chosen one
    private fun updateIcon(iconData: IconData) {
        // The loading shown here is hidden only in onDestroy.
        showLoading("正在切换")
        isChangeIcon = true
        // The old alias must be read from MMKV before storeIconPath overwrites it below; with the
        // steps reordered, the new alias would be disabled and re-enabled while the old one stayed
        // enabled. Tapping the current icon disables and then re-enables the same component, which
        // ends up enabled.
        packageManager.setComponentEnabledSetting(
            ComponentName(this, packageName + "." + MMKVUtil.instance.getCurrentIconPath()),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        packageManager.setComponentEnabledSetting(
            ComponentName(this, packageName + "." + iconData.activityAlias),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        // Both adapters receive the new alias, so each one tracks the same current path.
        nativeIconListAdapter?.updateCurrentIconPath(iconData.activityAlias)
        vipIconListAdapter?.updateCurrentIconPath(iconData.activityAlias)
        MMKVUtil.instance.storeIconPath(iconData.activityAlias)
    }

    override fun onDestroy() {
        if (isChangeIcon){
            // If no launch intent is found, the safe call skips adding the flag.
            val launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName)
            launchIntentForPackage?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(launchIntentForPackage)
            // The loading started in updateIcon is hidden only after the relaunch has been
            // requested.
            hideLoading()
        }
        super.onDestroy()
    }
}
