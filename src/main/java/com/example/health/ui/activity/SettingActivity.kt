/*
 * Shows the signed-in user's profile and account settings and lets the user edit them. The views
 * are filled from the user cached in UserManager. Each edit opens a dialog and sends the new value
 * to the server through SettingViewModel. Only in that call's success callback are the label and
 * the cached user changed, and the cache is saved back with updateUser. onResume refreshes the
 * parts that can change while another screen is open: the phone-binding row and the notification
 * state. A new avatar goes from ImagePicker through onActivityResult, then an upload, then a
 * profile update.
 */
package com.example.health.ui.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.example.health.R
import com.example.health.base.BaseActivity
import com.example.health.common.ToastUtil
import com.example.health.common.UserManager
import com.example.health.data.event.HomeGetDataEvent
import com.example.health.databinding.ActivitySettingBinding
import com.example.health.ui.view.GenderBottomSheetDialog
import com.example.health.ui.view.HeightAndWeightBottomSheetDialog
import com.example.health.ui.view.MyBottomSheetDialog
import com.example.health.viewmodel.SettingViewModel
import com.github.dhaval2404.imagepicker.ImagePicker
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import org.greenrobot.eventbus.EventBus

class SettingActivity : BaseActivity() {

    /**
     * Set in getRootView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySettingBinding

    /**
     * Created on first use, so the ViewModel is only built once a dialog or result actually needs
     * the server.
     */
    val model by lazy {
        ViewModelProvider(this, BaseActivity.BaseViewModelFactory(this))
            .get(SettingViewModel::class.java)
    }

    override fun getRootView(): View {
        binding = ActivitySettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The phone-binding row is shown only while the cached mobile is null or empty. This runs
        // in onResume, so coming back from BindPhoneActivity hides it once a number is stored.
        binding.bindPhoneLine.visibility = if (UserManager.getInstance().currentUser?.user?.mobile.isNullOrEmpty())
            View.VISIBLE else View.GONE
        binding.bindPhone.visibility = if (UserManager.getInstance().currentUser?.user?.mobile.isNullOrEmpty())
            View.VISIBLE else View.GONE

        // This is also read in onResume, so the text follows any change the user made in the
        // system notification settings opened below.
        binding.pushStateTv.text =
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) "已开启" else "已关闭"
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.pushSetting.setOnClickListener {
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            // From Android O the settings screen takes the package through the provider extra.
            // Older versions take the package name together with the app uid.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
            } else {
                intent.putExtra("app_package", packageName);
                intent.putExtra("app_uid", applicationInfo.uid);
            }
            startActivity(intent)
        }

        // Html.fromHtml colours only the part of the text inside the font tag.
        binding.pushDescTv.text =
            Html.fromHtml("若不想收到K动的优惠及运动通知，请在 <font color='#3ACD9C'>设置-K动-通知管理</font> 中手动关闭")
        binding.idTv.text = "用户ID：${UserManager.getInstance().currentUser?.user?.id}"
        // Copies the user id as plain text with no label.
        binding.idLayout.setOnClickListener {
            (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(
                    ClipData.newPlainText(
                        null,
                        UserManager.getInstance().currentUser?.user?.id.toString()
                    )
                )
            ToastUtil.show(this, "已复制")
        }
        binding.backBtn.setOnClickListener {
            finish()
        }

        binding.logout.setOnClickListener {
            // On confirm, the logout request runs first. Only its success callback shows the
            // toast, clears the local session and closes the screen.
            MyBottomSheetDialog(this)
                .setTitle("温馨提示")
                .setDesc("是否确定退出当前账号")
                .isShowNoBtn(true)
                .setHeight(300)
                .setNoBtnText("取消")
                .setOkBtnText("确定")
                .setOnOkBtnClickListener {
                    model.logout {
                        ToastUtil.show(this, getString(R.string.you_are_logged_out), Toast.LENGTH_SHORT).show()
                        UserManager.getInstance().logout()
                        finish()
                    }
                }
                .build()
                .show()
        }

        binding.avatar.setOnClickListener {
            // Crops the picture to a square and limits it to 1080 by 1080. The picked file comes
            // back through onActivityResult with ImagePicker.REQUEST_CODE.
            ImagePicker.with(this)
                .crop(1f, 1f)
                //Final image size will be less than 1 MB
                .compress(1024)
                .maxResultSize(1080, 1080)
                .start()
        }

        // The fields are filled only when a user is cached; otherwise they keep their layout
        // defaults.
        UserManager.getInstance().currentUser?.let {
            Glide.with(this)
                .load(it.user?.img)
                .placeholder(R.drawable.default_avatar)
                .into(binding.avatarPic)
            binding.nicknameTv.text = it.user?.name
            // Sex 1 shows the man label, and any other value, null included, shows the woman
            // label.
            binding.genderTv.text = getString(if (it.user?.sex == 1) R.string.man else R.string.woman)
            // Only the date part before the first space is shown, so "1990-01-01 00:00:00" becomes
            // "1990-01-01".
            binding.birthdayTv.text =
                if (TextUtils.isEmpty(it.user?.birthday)) getString(R.string.not_set_yet) else it.user?.birthday!!.substringBefore(
                    " "
                )
            // A height of 0 means not set; 175 shows as "175Cm".
            binding.heightTv.text = if (it.user?.height == 0) getString(R.string.not_set_yet) else "${it.user?.height}Cm"
            // Weight is cached as a string and cut at the decimal point, so "65.5" shows as
            // "65Kg".
            binding.weightTv.text =
                if (it.user?.weight.isNullOrEmpty()) getString(R.string.not_set_yet) else "${it.user?.weight!!.substringBefore(
                    "."
                )}Kg"
        }

        binding.nickname.setOnClickListener {
            // Starts as the shown name, and afterTextChanged keeps it in step with the field. If
            // the user confirms without typing, the unchanged name is sent.
            var newName = binding.nicknameTv.text.toString()
            QMUIDialog.EditTextDialogBuilder(this)
                .setDefaultText(newName)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle(getString(R.string.set_nickname))
                .setTextWatcher(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        newName = s.toString()
                    }

                })
                .addAction(QMUIDialogAction("取消") { dialog, index ->
                    dialog.dismiss()
                })
                .addAction(QMUIDialogAction(getString(R.string.sure)) { dialog, index ->
                    if (newName.length > 20) {
                        // Returning without dismiss keeps the dialog open for correction. A
                        // 21-character name stops here, while 20 characters pass.
                        showTip("昵称最大长度为20个字符")
                        return@QMUIDialogAction
                    }
                    // Only this check trims, to reject all-space input; the name that is saved
                    // keeps its spaces.
                    if (newName.trim().isEmpty()) {
                        showTip("昵称不可为空")
                        return@QMUIDialogAction
                    }
                    // The label, the cache and the dismissal all wait for the server to accept the
                    // name, so a failed request leaves the dialog open.
                    model.updateUserInfo("name", newName) {
                        binding.nicknameTv.text = newName
                        UserManager.getInstance().currentUser?.let {
                            it.user?.name = newName
                            UserManager.getInstance().updateUser(it)
                        }
                        dialog.dismiss()
                    }
                })
                .show()
        }

        binding.gender.setOnClickListener {
            GenderBottomSheetDialog(this)
                .setCurrentGender(UserManager.getInstance().currentUser!!.user!!.sex)
                .setOnAgreeClickListener { dialog ->
                    if (UserManager.getInstance().currentUser?.user?.sex == dialog.gender) return@setOnAgreeClickListener
                    // Picking the gender that is already stored returns early above, so no request
                    // is sent for it.
                    model.updateUserInfo("sex", "${dialog.gender}") {
                        binding.genderTv.text =
                            getString(if (dialog.gender == 1) R.string.man else R.string.woman)
                        UserManager.getInstance().currentUser?.let {
                            it.user?.let { user ->
                                user.sex = dialog.gender
                                // Passes true when the new gender is 1.
                                loadSkin(user.sex == 1)
                                // Resetting is_match after a gender change, together with the
                                // HomeGetDataEvent, makes the home screen fetch data again for the
                                // new gender instead of showing results for the old one.
                                user.is_match = 0
                                EventBus.getDefault().post(HomeGetDataEvent())
                            }
                            UserManager.getInstance().updateUser(it)
                        }
                    }

                }
                .build()
                .show()
        }

        binding.bindPhone.setOnClickListener {
            startActivity(Intent(this, BindPhoneActivity::class.java))
        }



        binding.height.setOnClickListener {
            // The dialog opens at the cached height and is told the gender. On confirm, the label
            // and cache change only after the server accepts the value.
            HeightAndWeightBottomSheetDialog(this)
                .setCurrentValue(UserManager.getInstance().currentUser?.user?.height)
                .setGender(UserManager.getInstance().currentUser?.user?.sex)
                .isWeight(false)
                .setOnAgreeClickListener { height ->
                    model.updateUserInfo("height", "$height") {
                        // The picked value is an integer, so 170 shows as "170Cm".
                        binding.heightTv.text = "${height}Cm"
                        UserManager.getInstance().currentUser?.let { user ->
                            user.user?.height = height
                            UserManager.getInstance().updateUser(user)
                        }
                    }
                }
                .build()
                .show()
        }

        binding.weight.setOnClickListener {
            // The cached weight string is converted through Float before Int, so "65.5" opens the
            // picker at 65.
            HeightAndWeightBottomSheetDialog(this)
                .setGender(UserManager.getInstance().currentUser?.user?.sex)
                .setCurrentValue(UserManager.getInstance().currentUser?.user?.weight?.toFloat()?.toInt())
                .isWeight(true)
                .setOnAgreeClickListener { weight ->
                    model.updateUserInfo("weight", "$weight") {
                        binding.weightTv.text = "${weight}Kg"
                        UserManager.getInstance().currentUser?.let { user ->
                            user.user?.weight = "$weight"
                            UserManager.getInstance().updateUser(user)
                        }
                    }
                }
                .build()
                .show()
        }

        binding.killAccount.setOnClickListener {
            // On confirm, the account cancellation request runs. Its success callback clears the
            // local session and closes the screen, just as logout does.
            MyBottomSheetDialog(this)
                .setTitle("注销账号")
                .isShowNoBtn(true)
                .setHeight(500)
                .setOkBtnText(getString(R.string.sure))
                .setNoBtnText(getString(R.string.action_cancel))
                .setDesc("1.敬请您注意并知悉，您提交注销申请后，我们需要15天时间处理您的账户注销。如您在15天内没有再次使用该注销账号登录，我们将在15天后清除您的账号信息，完成注销，如果您在15天内进行了此账号的登录，则视为您主动放弃此次注销操作的申请。\n\n" +
                        "2.注销账号后，您将无法登录、使用该账号及账号原验证手机登录相关产品与服务，即您将无法再以此账号登录、使用相关产品与服务。\n\n" +
                        "3.注销账号后，您曾通过该账号登录，产品与服务下的所有内容、信息、数据、记录将会被全部删除或匿名化处理（但国家法律法规、规章、规范性文件，政府的政策、命令等另有要求或为履行我们的合规义务的除外），您也无法再检索、访问、获取、继续使用和找回这些信息或数据。\n\n" +
                        "4.注销账号后，您在使用产品与服务期间产生的账号内资产和虚拟权益将视为自动放弃，无法予以退还或退换。\n\n" +
                        "5.账号注销具有不可逆转和不可撤销性，账号一旦注销完成，将无法恢复，您的原账号对应的数字ID将可能分配给其他新注册的用户。如果您在注销后以相同手机号码或相同电子邮箱再次向我们申请账号，此时该账号将默认为新的用户账号。\n\n" +
                        "6.账号一旦注销，您将不再享有您与我们签署的相关用户协议、其他权利义务性文件中约定的适用于注册用户的权利，但法律法规、规章、规范性文件，政府的政策、命令等另有要求或用户服务协议中另有规定的除外。")
                .setOnOkBtnClickListener {
                    model.cancelUser {
                        UserManager.getInstance().logout()
                        finish()
                    }
                }
                .build()
                .show()
        }
    }

    /**
     * Handles the avatar picker result: upload the file, take the returned url, save it as the
     * profile image, then update the cache and the view.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ImagePicker.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Uri object will not be null for RESULT_OK
            val uri: Uri? = data?.data
            model.uploadFile(uri!!) {
                if (it != null) {
                    // The upload result is a JSON object, and the new image address is read from
                    // its "url" member.
                    val url = it.get("url").asString
                    Log.e(TAG, "onActivityResult: $url")
                    // Like the other fields, the cached user's img is updated too.
                    model.updateUserInfo("img", url) {
                        UserManager.getInstance().currentUser?.let { user ->
                            user.user = user.user?.copy(img = url)
                            UserManager.getInstance().updateUser(user)
                        }
                        // The new avatar is shown only after the profile update succeeds, so the
                        // picture on screen matches what the server stores.
                        Glide.with(this)
                            .load(url)
                            .placeholder(R.drawable.default_avatar)
                            .into(binding.avatarPic)
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            // This branch checks only the result code, so any picker error is shown as a short
            // toast with the library's message.
            ToastUtil.show(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
        }
    }

}
