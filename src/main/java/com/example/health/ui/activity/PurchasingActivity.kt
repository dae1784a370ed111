/*
 * Shows a purchase screen: it loads products and product comments through PurchasingViewModel,
 * lets the user pick one product and one of two payment methods, and asks the view model for
 * payment data when either buy button is pressed. The observed payment data is routed by its type,
 * with a String going to PayHelper.aliPay and anything else to PayHelper.wechatPay. The WeChat
 * outcome returns later through onNewIntent. On success in either path, the current user's
 * role_type is set to "2" and the screen finishes.
 */
package com.example.health.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.example.health.R
import com.example.health.base.BaseActivity
import com.example.health.common.PayHelper
import com.example.health.common.ToastUtil
import com.example.health.common.UserManager
import com.example.health.data.entity.ProductData
import com.example.health.data.entity.WxPayRes
import com.example.health.databinding.ActivityPurchasingBinding
import com.example.health.ui.adapter.ProductCommentListAdapter
import com.example.health.ui.adapter.ProductListAdapter
import com.example.health.viewmodel.PurchasingViewModel
import com.google.gson.Gson

class PurchasingActivity : BaseActivity() {
    lateinit var binding: ActivityPurchasingBinding
    private var productItem: ProductData? = null
    /**
     * Passed unchanged to model.pay; the checkbox listeners keep it equal to the type of whichever
     * box is checked.
     */
    private var currentPayType = 1// 当前支付type  1=wechat  2=aliPay

    val model: PurchasingViewModel by lazy {
        ViewModelProvider(this, BaseActivity.BaseViewModelFactory(this))[PurchasingViewModel::class.java]
    }

    override fun getRootView(): View {
        binding = ActivityPurchasingBinding.inflate(layoutInflater)
        return binding.root
    }


    /**
     * Receives the WeChat payment result as a new intent; only a payResult extra of 1 counts as
     * success, while a missing extra reads as 0 and is ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val payResult = intent?.getIntExtra("payResult", 0)
        if (payResult == 1) {
            //支付成功
            val currentUser = UserManager.getInstance().currentUser
            // This is the same local role update as the aliPay success path; the !! assertions
            // require a logged-in user with a user object.
            currentUser!!.user!!.role_type = "2"
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //宣传slogan
        binding.sloganTv.text =
            Html.fromHtml(getString(R.string.purchasing_slogan))

        binding.closeBtn.setOnClickListener { finish() }
        binding.recordBtn.setOnClickListener {
            val intent = Intent(this, PurchasingRecordActivity::class.java)
            startActivity(intent)
        }

        //默认选中微信
        binding.aliPayCb.isChecked = false
        //点击整行时把触摸事件交给对应的选择框
        binding.wechatLayout.setOnTouchListener { _, event ->
            binding.wechatCb.onTouchEvent(event)
        }
        binding.aliPayLayout.setOnTouchListener { _, event ->
            binding.aliPayCb.onTouchEvent(event)
        }
        // The two boxes act as a radio pair: checking one records its type and unchecks the other,
        // and unchecking the box whose type is current re-checks it. For example, with
        // currentPayType 2, tapping the checked aliPay box fires false, sees 2 and sets it back to
        // true.
        binding.aliPayCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                currentPayType = 2
                binding.wechatCb.isChecked = false
            } else {
                if (currentPayType == 2) binding.aliPayCb.isChecked = true
            }
            binding.aliPayCb.invalidate()
        }

        binding.wechatCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The type must change before the other box is unchecked, so that box's listener
                // sees 1, not 2, and does not re-check itself.
                currentPayType = 1
                binding.aliPayCb.isChecked = false
            } else {
                if (currentPayType == 1) binding.wechatCb.isChecked = true
            }
        }


        //购买
        binding.buyBtn1.setOnClickListener {
            startBuy()
        }
        binding.buyBtn2.setOnClickListener {
            startBuy()
        }


        //产品数据
        val productData = model.productData
        // An empty list returns early, leaving productItem null so startBuy does nothing. If no
        // item has isMainRecommend == 1, the first item is chosen and highlighted with
        // setCurrentPos(0).
        productData.observe(this) { it ->
            if (it.isEmpty()) return@observe
            // 商品列表
            val productListAdapter = ProductListAdapter(it)
            // 默认选中推荐的额项目
            productItem = it.find { item -> item.isMainRecommend == 1 }
            if (productItem == null) {
                productItem = it[0]
                productListAdapter.setCurrentPos(0)
            }

            // Clicks index into the same list the adapter shows, so pos maps directly to the
            // product.
            productListAdapter.setOnItemClickListener { baseQuickAdapter, _, pos ->
                productItem = it[pos]
                productListAdapter.setCurrentPos(pos)
            }
            binding.productList.adapter = productListAdapter
        }

        // 观察支付调用数据接口，调用支付宝或微信支付接口
        model.payData.observe(this) {
            // A String payload is passed to aliPay as is; only resultStatus "9000" is treated as
            // success, and any other status shows the returned result text.
            if (it.payRes is String) {
                //aliPay
                PayHelper.aliPay(this, it.payRes as String) { resultStatus, result ->
                    if (resultStatus == "9000") {
                        //支付成功
                        ToastUtil.show(this, "支付成功", 0).show()
                        val currentUser = UserManager.getInstance().currentUser
                        currentUser!!.user!!.role_type = "2"
                        finish()
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        ToastUtil.show(this, result, 0).show()
                    }
                }
            } else {
                // Serializing payRes to JSON and parsing it back converts whatever object was
                // received into a typed WxPayRes.
                val string = Gson().toJson(it.payRes)
                val wxPayRes = Gson().fromJson(string, WxPayRes::class.java)
                PayHelper.wechatPay(this, wxPayRes)
            }
        }

        model.productCommentData.observe(this) {
            binding.evaluationList.adapter = ProductCommentListAdapter(it)
        }

        // Both requests start after all observers are registered, so their results reach the
        // adapters above.
        model.getProductCommentList()
        model.getProductList()
    }

    /**
     * Does nothing until productData has delivered a non-empty list and set productItem.
     */
    private fun startBuy() {
        if (productItem != null) {
            model.pay(currentPayType, productItem!!.id)
        }
    }
}
