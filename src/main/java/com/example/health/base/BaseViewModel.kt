package com.example.health.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.health.MyApplication
import com.example.health.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * ViewModel基类
 *
 */
abstract class BaseViewModel(var view: IView) : ViewModel() {

  //构造方法传入view实例，后续执行网络请求时用于显示状态


  /**
   * 扩展viewmodel方法
   *
   * @param scope 执行请求的协程作用域
   * @param block 包含详细请求的携程的lambda
   * @param liveData 用于处理数据的LiveData
   * @param onFailed 请求失败的回调 ： 后续扩展使用
   * @param showLoading 是否显示加载等待ui
   */

  fun <T> launch(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> BaseResponse<T>,
    liveData: MutableLiveData<T>,  //如果执行成功 将数据写入到这个
    onFailed: (code: Int, errMessage: String) -> Unit = { _, _ -> }, // 请求返回失败码或出错时的回调
    showLoading: Boolean = true // 需要显示请求等待的UI时, 调用需要传true
  ) {
    scope.launch {
      try {
        if (showLoading) {
          view.showLoading()
        }
        block().also {
          // Loading is hidden before the result is dispatched so the view is not still showing
          // progress when it reacts; finally hides it again, so hideLoading must tolerate repeated
          // calls.
          view.hideLoading()
          // 请求成功,将数据传入到liveData
          if (it.code == BaseResponse.ResponseCode.SUCCESS.code) {
            // Assigning value requires the main thread, which holds because viewModelScope
            // dispatches on Main; a caller-supplied scope must do the same.
            liveData.value = it.data
          } else {
            onFailed(it.code, it.msg) //把失败原因抛出去
            view.onRequestFailed(it.code, it.msg)
          }
        }
      } catch (e: CancellationException) {
        // A cancelled scope (its ViewModel or screen is gone) is no network failure: passed on.
        throw e
      } catch (e: Exception) {
        e.printStackTrace()

        //需要显示UI请求状态交互时, 把失败提示交给view处理
        if (showLoading) {
          view.onRequestFailed(
            -1,
            MyApplication.application.getString(R.string.network_request_failed)
          )
        } else {
          // Without loading UI the view still gets a failure call, but with a null message, so it
          // can stay silent for background requests.
          view.onRequestFailed(-1, null)
        }

        // Both variants forward exceptions to onFailed with code -1.
        onFailed(
          -1,
          MyApplication.application.getString(R.string.network_request_failed)
        )
      } finally {
        //隐藏 加载 显示的ui状态
        view.hideLoading()
      }
    }
  }

  /**
   * 扩展viewmodel方法
   *
   * @param block 包含详细请求的携程的lambda
   * @param liveData 用于处理数据的LiveData
   * @param onFailed 请求失败的回调 ： 后续扩展使用
   * @param showLoading 是否显示加载等待ui
   */
  fun <T> launch(
    block: suspend CoroutineScope.() -> BaseResponse<T>,
    liveData: MutableLiveData<T>,
    onFailed: (code: Int, errMessage: String) -> Unit = { _, _ -> },
    showLoading: Boolean = true
  ) {
    // Delegates with viewModelScope so requests are cancelled when the ViewModel is cleared.
    launch(viewModelScope, block, liveData, onFailed, showLoading)
  }

  /**
   * 扩展viewmodel方法(数据通过回调来直接处理) 无需借用LiveData
   * @param block 包含详细请求的携程的lambda
   * @param onSuccess 请求成功的回调
   * @param onFailed 请求失败的回调
   * @param showLoading 是否显示加载等待ui
   */
  fun <T> launch(
    block: suspend CoroutineScope.() -> BaseResponse<T>,
    onSuccess: (T) -> Unit,
    onFailed: (code: Int, errMessage: String) -> Unit = { _, _ -> },
    showLoading: Boolean = true
  ) {
    launch(viewModelScope, block, onSuccess, onFailed, showLoading)
  }

  /**
   * 扩展viewmodel方法(数据通过回调来直接处理) 无需借用LiveData
   * @param scope 执行请求的协程作用域
   * @param block 包含详细请求的携程的lambda
   * @param onSuccess 请求成功的回调
   * @param onFailed 请求失败的回调
   * @param showLoading 是否显示加载等待ui
   */
  fun <T> launch(
    scope: CoroutineScope, // 执行请求的协程作用域
    block: suspend CoroutineScope.() -> BaseResponse<T>,// 执行请求的挂起lambda
    onSuccess: (T) -> Unit, // 这里直接接收了T类型 ，那么传递的T会由 data中的 给接收过来
    onFailed: (code: Int, errMessage: String) -> Unit = { _, _ -> },
    showLoading: Boolean = true // 需要显示请求等待的UI时, 调用需要传true
  ) {
    scope.launch {
      try {
        if (showLoading) {
          view.showLoading()
        }
        block().also {
          view.hideLoading()
          // 请求成功将数据传入到成功回调中
          if (it.code == BaseResponse.ResponseCode.SUCCESS.code) {
            // Only the SUCCESS code reaches onSuccess; every other code goes to onFailed and the view.
            onSuccess(it.data)
          } else {
            onFailed(it.code, it.msg)
            view.onRequestFailed(it.code, it.msg)
          }
        }
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        e.printStackTrace()
        //需要显示UI请求状态交互时, 把失败提示交给view处理
        if (showLoading) {
          view.onRequestFailed(
            -1,
            MyApplication.application.getString(R.string.network_request_failed)
          )
        } else {
          view.onRequestFailed(-1, null)
        }
        onFailed(-1, MyApplication.application.getString(R.string.network_request_failed))
      } finally {
        // 无论成功还是失败都隐藏等待UI
        view.hideLoading()
      }
    }
  }
}
