/*
 * Screen callbacks that BaseViewModel's launch methods call to show and hide loading around each
 * request and report failures.
 */
package com.example.health.base

/**
 * 页面连接口
 *
 */
interface IView {
  fun showLoading()
  fun hideLoading()
  /**
   * Code is -1 for thrown exceptions; msg is null if showLoading was false.
   */
  fun onRequestFailed(code: Int, msg: String?)
}
