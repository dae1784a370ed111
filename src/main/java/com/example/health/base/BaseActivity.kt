/*
 * Provides the common base for the app's activities. onCreate locks the screen to portrait,
 * installs the QMUI skin inflater factory, sets up the status bar, sets the subclass's root view
 * and calls initView last, so subclasses get a fully prepared screen. It also implements IView for
 * ViewModels built by the nested factory: it shows loading and failure dialogs and reacts to
 * request error codes. startActivity checks login state against a list of activities that may open
 * without it. Registration is paired in the lifecycle: EventBus in onCreate and onDestroy, skins
 * in onStart and onStop.
 */
package com.example.health.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.LayoutInflaterCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.example.health.R
import com.example.health.common.ToastUtil
import com.example.health.common.UserManager
import com.example.health.ui.activity.AboutUsActivity
import com.example.health.ui.activity.ChangeAppIconActivity
import com.example.health.ui.activity.CourseDetailActivity
import com.example.health.ui.activity.CourseGroupActivity
import com.example.health.ui.activity.FeedbackActivity
import com.example.health.ui.activity.GenerateQAResultActivity
import com.example.health.ui.activity.GuideActivity
import com.example.health.ui.activity.GuideScanActivity
import com.example.health.ui.activity.LearnActivity
import com.example.health.ui.activity.LearnDetailActivity
import com.example.health.ui.activity.LoginActivity
import com.example.health.ui.activity.MainActivity
import com.example.health.ui.activity.NewQAResultActivity
import com.example.health.ui.activity.QAActivity
import com.example.health.ui.activity.SetUserInfoActivity
import com.example.health.ui.activity.VideoPlayActivity
import com.example.health.ui.activity.WebViewActivity
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseActivity : AppCompatActivity(), IView {
    val TAG = javaClass.name

    /**
     * Only one loading dialog is tracked. showLoading replaces it and hideLoading dismisses
     * whichever one is current.
     */
    private var loadingDialog: QMUITipDialog? = null

    private var qmuiSkinManager: QMUISkinManager? = null

    abstract fun getRootView(): View

    abstract fun initView(savedInstanceState: Bundle?)

    open fun isRegisterEventBus(): Boolean {
        return false
    }

    /**
     * Returns a Lazy, so the ViewModelProvider is built only on first access. The ViewModel is
     * kept in view's ViewModelStore, and without a custom factory it is constructed with view as
     * its IView.
     */
    inline fun <reified VM : BaseViewModel> BaseActivity.baseViewModel(
        view: BaseActivity,
        factory: ViewModelProvider.Factory? = null
    ): Lazy<VM> {
        return lazy {
            ViewModelProvider(
                view,
                factory ?: BaseViewModelFactory(view)
            )[VM::class.java]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Set before super.onCreate because AppCompatActivity installs its own inflater factory
        // there, and a LayoutInflater accepts only one factory.
        LayoutInflaterCompat.setFactory2(layoutInflater, QMUISkinLayoutInflaterFactory(this, layoutInflater))
        super.onCreate(savedInstanceState)
        // 默认管理器是跟随app保持整个生命周期的
        qmuiSkinManager = QMUISkinManager.defaultInstance(this)


        // 设置状态栏黑色字体
        ImmersionBar.with(this)
            .statusBarDarkFont(true)  // 深色状态栏
            .init()
        //实现全屏后，布局边界避开状态栏
        setContentView(getRootView())
        //获得状态栏高度
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)

        // A layout without a ViewGroup whose id is rootLayout makes this block throw and is left
        // unpadded. Example: a 24px status bar over a root with 8px top padding gives 32px, so
        // content starts below the bar.
        try {
            findViewById<ViewGroup>(R.id.rootLayout).also {
                it.setPadding(
                    it.paddingLeft,
                    it.paddingTop + statusBarHeight,
                    it.paddingRight,
                    it.paddingBottom
                )
            }
        } catch (ignore: Exception) {
        }

        // Registered before initView, so events posted while the subclass sets up can already
        // reach it.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this)
        }
        //未登录或性别为1时按男性皮肤加载
        loadSkin(!UserManager.instance.isLogin || UserManager.instance.currentUser?.user?.sex == 1)

        // Runs last, so subclasses find the content view, padding, EventBus registration and skin
        // already in place.
        initView(savedInstanceState)

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        /*
          转发给EasyPermissions的方法让EasyPermissions处理
          这样就可以运行在不同的Activity中
         */
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    /**
     * Each call builds a separate failure dialog that is not held in loadingDialog, so hideLoading
     * never closes it; it closes itself after 2000 ms.
     */
    fun showTip(msg: String) {
        //Dialog自动关闭
        QMUITipDialog.Builder(this)
            .setTipWord(msg)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
            .create().run {
                show()
                // lifecycleScope ends with this activity, so the two-second dismiss does not outlive it.
                lifecycleScope.launch {
                    delay(2000L)
                    dismiss()
                }
            }

    }

    fun showLoading(msg: String) {
        // A dialog still showing is dismissed before it is replaced, so none is left that hideLoading
        // cannot reach.
        loadingDialog?.dismiss()
        loadingDialog = QMUITipDialog.Builder(this).setTipWord(msg)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .create()
        //点击返回键和点击屏幕不允许关闭
        loadingDialog?.setCancelable(false)
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.show()
    }
    /**
     * The no-argument IView form, which shows the default loading text.
     */
    override fun showLoading() {
        showLoading("正在加载")
    }

    override fun startActivity(intent: Intent?) {
        //需要登录但是没有登录，跳到登录页
        if (!UserManager.instance.isLogin && intent != null) {
            // Only explicit intents are checked. An intent with no component has no class name and
            // goes straight to super. Example: when logged out, an intent for SetUserInfoActivity
            // passes because it is listed, while any unlisted activity opens the login screen
            // instead and the intent is dropped.
            val name = intent.component?.className
            if (name != null && !noNeedLoginActivity.contains(name)) {
                UserManager.instance.toLoginActivity(this)
                return
            }
        }
        super.startActivity(intent)

    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Registering here and unregistering in onStop means skin changes are applied only to started
     * activities.
     */
    override fun onStart() {
        qmuiSkinManager?.register(this)
        super.onStart()
    }

    override fun onStop() {
        qmuiSkinManager?.unRegister(this)
        super.onStop()
    }

    override fun onDestroy() {
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    fun loadSkin(isMan: Boolean) {

        qmuiSkinManager?.changeSkin(1)
    }

    fun resetSkin() {

    }


    //不需要登录可以打开的Activity数组
    private val noNeedLoginActivity = arrayOf(
        ChangeAppIconActivity::class.qualifiedName,
        AboutUsActivity::class.qualifiedName,
        CourseGroupActivity::class.qualifiedName,
        VideoPlayActivity::class.qualifiedName,
        FeedbackActivity::class.qualifiedName,
        GuideActivity::class.qualifiedName,
        LoginActivity::class.qualifiedName,
        QAActivity::class.qualifiedName,
        MainActivity::class.qualifiedName,
        WebViewActivity::class.qualifiedName,
        LearnActivity::class.qualifiedName,
        LearnDetailActivity::class.qualifiedName,
        CourseDetailActivity::class.qualifiedName,
        SetUserInfoActivity::class.qualifiedName,
        GenerateQAResultActivity::class.qualifiedName,
        NewQAResultActivity::class.qualifiedName,
        GuideScanActivity::class.qualifiedName,
    )

    /**
     * Every failure is logged, and a toast is shown when msg is non-null. Code 2 clears the
     * session before opening login, code 5 closes this screen, and any other code stops after the
     * toast.
     */
    override fun onRequestFailed(code: Int, msg: String?) {
        Log.e(TAG, "onRequestFailed: code:	$code \nmsg:	$msg")
        msg?.let {
            ToastUtil.show(this, it, Toast.LENGTH_SHORT).show()
        }
        when (code) {
            2 -> {
                //需要登陆的接口提示用户登录
                UserManager.instance.logout()
                UserManager.instance.toLoginActivity(this)
            }
            5 ->{
                //请求失败，结束此页面
                finish()
            }
        }
    }

    /**
     * Builds by reflection every ViewModel requested through baseViewModel without a custom
     * factory. The class needs a public constructor that takes exactly one IView, otherwise
     * getConstructor throws NoSuchMethodException. The activity is passed as that IView.
     */
    class BaseViewModelFactory(private val baseActivity: IView) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return modelClass.getConstructor(IView::class.java)
                .newInstance(baseActivity)
        }
    }
}
