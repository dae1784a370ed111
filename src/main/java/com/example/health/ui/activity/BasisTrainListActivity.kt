/*
 * Loads the training list for one level and switches the state view from loading to either content
 * or retry. Each delivery of the list counts one free use on the cached user. It then builds the
 * adapter, the start button and a styled total-time label. The companion toThis is the entry
 * point. It sends logged-in non-VIP users who have used up their free count to PayWebActivity
 * instead of this screen. The level comes from the intent, defaults to 1, and is stamped onto the
 * BasisTrain before it is handed to BasisTrainActivity.
 */
package com.example.health.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.example.health.R
import com.example.health.base.BaseActivity
import com.example.health.common.Global
import com.example.health.common.UserManager
import com.example.health.common.dp2px
import com.example.health.data.entity.BasisTrain
import com.example.health.databinding.ActivityBasisTrainListBinding
import com.example.health.ui.adapter.BasisTrainListAdapter
import com.example.health.viewmodel.BasisTrainListViewModel
import com.github.nukc.stateview.StateView
import java.util.concurrent.TimeUnit

class BasisTrainListActivity : BaseActivity() {
    override fun getRootView(): View {
        binding=ActivityBasisTrainListBinding.inflate(layoutInflater)
        return  binding.root
    }
    val model by lazy {
        ViewModelProvider(this, BaseActivity.BaseViewModelFactory(this)).get(BasisTrainListViewModel::class.java)
    }

    lateinit var binding: ActivityBasisTrainListBinding
    var currentLevel=1
    override fun initView(savedInstanceState: Bundle?) {
      binding.stateView.showLoading()
        currentLevel = intent.getIntExtra("level", 1)
        initLvText()

        // On every emission, the callback given to addFreeTime increments the cached
        // useFreeNumber. That is the counter toThis compares against the free limit.
        model.basisTrain.observe(this){
            model.addFreeTime {
                UserManager.getInstance().currentUser!!.user!!.useFreeNumber++
            }
            setUi(it)
        }
      getData()
        binding.stateView.setOnRetryClickListener(object : StateView.OnRetryClickListener {
            override fun onRetryClick() {
                getData()
            }
        })
        binding.backBtn.setOnClickListener { finish() }
    }
    private fun getData(){
        // Failure only switches the state view to retry, and its retry click calls getData again.
        model.getBasisTrainList(onFailed = { _, message->
            binding.stateView.showRetry()
        })
    }
    private fun setUi(basisTrain: BasisTrain){
        binding.stateView.showContent()
        binding.trainList.adapter = BasisTrainListAdapter(basisTrain.list.toMutableList())
        // The level is written onto the entity before it is parceled into the start intent, so
        // later screens read it from there.
        basisTrain.currentLevel = currentLevel
        binding.startBtn.setOnClickListener {
            val intent = Intent(this, BasisTrainActivity::class.java)
            intent.putExtra("basisTrain", basisTrain)
            startActivity(intent)
            // Finishing here means going back from training does not return to this list.
            finish()
        }
        binding.countTv.text = basisTrain.total_exercise.toString()
        // The total is split into whole minutes and leftover seconds, for example 125 seconds
        // gives minute 2 and second 5.
        val minute = TimeUnit.SECONDS.toMinutes(basisTrain.total_time_second.toLong())
        val second = basisTrain.total_time_second % 60
        if (minute > 0) {

            val fullText = String.format(getString(R.string._d_minutes_d_second), minute, second)
            val spannableString = SpannableString(fullText)
            // These spans assume the text right after the minute digits is three characters long.
            // For minute 2 they cover indices 1 to 4 with a smaller, faded, normal style.
            spannableString.setSpan(AbsoluteSizeSpan(dp2px(14f)), minute.toString().length, minute.toString().length + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#99FFFFFF")), minute.toString().length, minute.toString().length + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(StyleSpan(Typeface.NORMAL), minute.toString().length, minute.toString().length + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // These spans assume the formatted text ends with a two-character unit, which gets the
            // small normal style.
            spannableString.setSpan(AbsoluteSizeSpan(dp2px(14f)), spannableString.length - 2, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#99FFFFFF")), spannableString.length - 1, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(StyleSpan(Typeface.NORMAL), spannableString.length - 2, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // The seconds digits sit just before that two-character tail. For second 5 this bolds
            // the single character at length-3.
            spannableString.setSpan(StyleSpan(Typeface.BOLD_ITALIC), spannableString.length - 2 - second.toString().length, spannableString.length - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // 设置第一个元素加粗斜体
            spannableString.setSpan(StyleSpan(Typeface.BOLD_ITALIC),0, minute.toString().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.timeTv.text = spannableString
        }else{
            // This branch runs only for totals under 60 seconds. Everything except the last two
            // characters is bold italic, and those two are small and faded.
            val fullText = String.format(getString(R.string._d_space_second), basisTrain.total_time_second)
            val spannableString = SpannableString(fullText)
            spannableString.setSpan(AbsoluteSizeSpan(dp2px(14f)), spannableString.length - 2, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#99FFFFFF")), spannableString.length - 2, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(StyleSpan(Typeface.NORMAL), spannableString.length - 2, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(StyleSpan(Typeface.BOLD_ITALIC), 0, spannableString.length - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.timeTv.text = spannableString
        }




    }
    private  fun initLvText(){
        val text="Lv"+currentLevel
        val spannableString= SpannableString(text)
        // Index 2 alone gets 64dp, so for level 12 the 1 is enlarged while the 2 keeps the view's
        // own size.
        spannableString.setSpan(AbsoluteSizeSpan(dp2px(48f)),0,2,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(AbsoluteSizeSpan(dp2px(64f)),2,3,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // 定义起始颜色和结束颜色
        val startColor = Color.parseColor("#41E0D0")   // 蒂芙尼蓝
        val endColor = Color.parseColor("#A0E041")     // 黄绿色
        // 定义渐变对象
        val gradient = LinearGradient(
            0f, 45f, // 起始点 (x0, y0)
            binding.lvTv.paint.textSize* spannableString.length, 0f, // 结束点 (x1, y1)
            endColor, startColor,
            Shader.TileMode.CLAMP  // 渐变模式
        )
        binding.lvTv.paint.shader = gradient
        binding.lvTv.text = spannableString
        binding.lvTv.invalidate()
    }

    companion object{
         /**
          * The free limit falls back to 3 when the app config or its value is missing. Guests and
          * VIP users skip the check entirely. For example, a limit of 3 with useFreeNumber at 3
          * opens PayWebActivity and returns without starting the list.
          */
         fun toThis(context: Context, nowLevel:Int){
             val i = Global.appConfig?.totalFreeNumber?:3
             if (UserManager.getInstance().isLogin()&&!UserManager.getInstance().isVip()){
                 if(UserManager.getInstance().currentUser?.user?.useFreeNumber!!>=i){
                     context.startActivity(Intent(context,PayWebActivity::class.java))
                     return
                 }
             }
             val intent= Intent(context,BasisTrainListActivity::class.java)
             intent.putExtra("level",nowLevel)
             context.startActivity(intent)
         }
    }
}
