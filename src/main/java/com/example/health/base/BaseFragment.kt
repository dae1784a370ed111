/*
 * Fragment counterpart of the activity base. onCreateView returns the subclass's getRootView, and
 * onViewCreated registers with EventBus when asked before calling initView. It implements IView
 * with a single tracked loading dialog and error-code handling. startActivity goes through a login
 * check that exempts only LoginActivity. ViewModels come from the nested factory, which passes the
 * fragment itself as their IView.
 */
package com.example.health.base

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.health.common.ToastUtil
import com.example.health.common.UserManager
import com.example.health.ui.activity.LoginActivity
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment : Fragment(), IView {
    protected val TAG = javaClass.name

    private var loadingDialog: QMUITipDialog? = null

    abstract fun getRootView(): View

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * Read in onViewCreated and onDestroy, so it must keep one value for the fragment's lifetime.
     */
    open fun isRegisterEventBus():Boolean{
        return false
    }

    /**
     * Lazy like the activity version. The ViewModel lives in view's own ViewModelStore, not the
     * activity's, so each fragment gets its own instance.
     */
    inline fun <reified VM : BaseViewModel> BaseFragment.baseViewModel(view: BaseFragment, factory: ViewModelProvider.Factory? = null): Lazy<VM> {
        return lazy {
            ViewModelProvider(
                view, factory ?: BaseViewModelFactory(view)
            )[VM::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container are not used, so getRootView must build or inflate the view
        // itself.
        return getRootView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isRegisterEventBus()){
            EventBus.getDefault().register(this)
        }
        initView(savedInstanceState)
    }

    /**
     * Unlike the activity version, only code 2 is handled, so code 5 does not close anything.
     * requireContext means this must run while the fragment is attached.
     */
    override fun onRequestFailed(code: Int, msg: String?) {
        Log.e(TAG, "onRequestFailed: code:	$code \nmsg:	$msg")
        msg?.let {
            ToastUtil.show(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        when (code) {
            2 -> {
                //需要登陆的接口提示用户登录
                UserManager.instance.logout()
                UserManager.instance.toLoginActivity(requireContext())
            }
        }
    }

    override fun startActivity(intent: Intent?) {
        //需要登录但是没有登录，跳到登录页
        if (!UserManager.instance.isLogin && intent != null) {
            // When logged out, any explicit intent other than one for LoginActivity opens the
            // login screen instead. Intents without a component pass through unchanged.
            val name = intent.component?.className
            if (name != null && name != LoginActivity::class.qualifiedName) {
                UserManager.instance.toLoginActivity(requireContext())
                return
            }
        }
        super.startActivity(intent)

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        if (isRegisterEventBus()){
            EventBus.getDefault().unregister(this)
        }
        // Its ViewModels hold this instance as their IView, so they are not kept for the next one.
        if (requireActivity().isChangingConfigurations) viewModelStore.clear()
        super.onDestroy()

    }

    class BaseViewModelFactory(private val baseFragment: IView) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Same one-IView-constructor rule as the activity factory. The IView is this fragment
            // instance, so onDestroy drops the ViewModels when the fragment is recreated.
            return modelClass.getConstructor(IView::class.java)
                .newInstance(baseFragment)
        }
    }

    /**
     * Always shows the fixed loading text; there is no variant that takes a message.
     */
    override fun showLoading() {
        // A dialog still showing is dismissed before the stored reference is replaced.
        loadingDialog?.dismiss()
        loadingDialog = QMUITipDialog.Builder(requireContext()).setTipWord("正在加载")
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .create()
        //点击返回键和点击屏幕不允许关闭
        loadingDialog?.setCancelable(false)
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

}
