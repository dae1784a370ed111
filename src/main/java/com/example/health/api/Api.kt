/*
 * Declares the app's server endpoints as a Retrofit interface, covering login and account, home
 * and data pages, training logs, questionnaires, courses, reminder times, feedback, payment,
 * history, products, updates and phone binding. Every call is a suspend function, so it has to run
 * inside a coroutine. Each returns a BaseResponse that wraps one of three things: an entity from
 * data.entity, a raw JsonObject where no entity class is used, or Any where the payload is not
 * read.
 */
package com.example.health.api

import com.example.health.base.BaseResponse
import com.example.health.data.entity.BasisTrain
import com.example.health.data.entity.ConfigData
import com.example.health.data.entity.CourseData
import com.example.health.data.entity.CourseGroup
import com.example.health.data.entity.CourseGroupData
import com.example.health.data.entity.DataPageBean
import com.example.health.data.entity.ExerciseDayLog
import com.example.health.data.entity.HighTrainStepData
import com.example.health.data.entity.HomeData
import com.example.health.data.entity.Lesson
import com.example.health.data.entity.LevelData
import com.example.health.data.entity.LoginResult
import com.example.health.data.entity.NewHomeData
import com.example.health.data.entity.NewQAResult
import com.example.health.data.entity.NotifyData
import com.example.health.data.entity.PayData
import com.example.health.data.entity.PelvicFloorMusclesHistoryData
import com.example.health.data.entity.ProductCommentData
import com.example.health.data.entity.ProductData
import com.example.health.data.entity.PurchasingRecordData
import com.example.health.data.entity.QAResultData
import com.example.health.data.entity.QuestionData
import com.example.health.data.entity.QuestionOption
import com.example.health.data.entity.TrainHistoryData
import com.example.health.data.entity.UpdateData
import com.example.health.data.entity.UserInfo
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface Api {

    @POST("api/v1/user/logout")
    suspend fun logout(): BaseResponse<Any>

    /**
     * 清除用户数据
     */
    @POST("api/v1/user/cancel-user")
    suspend fun cancelUser(): BaseResponse<Any>

    /**
     * 游客登录
     */
    @FormUrlEncoded
    @POST("/api/v1/user/visitor-login")
    suspend fun guestLogin(@Field("identifier") identifier: String): BaseResponse<LoginResult>

    /**
     * 手机号登录
     */
    @FormUrlEncoded
    @POST("/api/v1/user/user-code-login")
    suspend fun mobileLogin(@Field("mobile") mobile: String, @Field("code") code: String): BaseResponse<LoginResult>

    /**
     * 一键登录
     */
    @FormUrlEncoded
    @POST("api/v1/user/local-mobile-login")
    suspend fun oneKeyLogin(@Field("token") token: String): BaseResponse<LoginResult>

    /**
     * 验证码
     */
    @FormUrlEncoded
    @POST("api/postAliSms")
    suspend fun getCode(@Field("mobile") mobile: String): BaseResponse<Any>

    /**
     * 用户信息
     */
    @POST("/api/v1/user/get-user")
    suspend fun getUserInfo(): BaseResponse<UserInfo>

    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("/api/v1/user/update-user")
    suspend fun updateUserInfo(@FieldMap map: Map<String, String>): BaseResponse<Any>

    /**
     * 修改计划
     */
    @FormUrlEncoded
    @POST("/api/v1/user/update-now-level")
    suspend fun setNowLevel(@Field("now_level_id") levelId: Int): BaseResponse<Any>

    /**
     * 首页数据（登录后）
     */
    @GET("/api/v1/exercise/get-home")
    suspend fun getHomeData(): BaseResponse<HomeData>

    /**
     * 首页数据（登录前）
     */
    @GET("/api/v1/exercise/get-init-home")
    suspend fun getNoLoginHomeData(): BaseResponse<HomeData>

    /**
     * 数据页面（登录后）
     */
    @GET("api/v1/exercise/get-exercise-data")
    suspend fun getDataPageData(): BaseResponse<DataPageBean>

    /**
     * 数据页面（登录前）
     */
    @GET("api/v1/exercise/get-init-exercise-data")
    suspend fun getNoLoginDataPageData(): BaseResponse<DataPageBean>

    /**
     * 提交训练评价
     */
    @FormUrlEncoded
    @POST("api/v1/exercise/update-evaluation")
    suspend fun postEvaluation(@Field("id") trainId: Int, @Field("evaluation") evaluation: Int): BaseResponse<Any>

    /**
     * 上传训练记录
     */
    @FormUrlEncoded
    @POST("api/v1/exercise/add-level-exercise-log")
    suspend fun postTrainLog(
            @Field("level_id") levelId: Int,
            @Field("time") time: Long
    ): BaseResponse<JsonObject>

    /**
     * Records a finished advanced-course session. Unlike postTrainLog, the id goes in the
     * high_exercise_id field. Here time is a Long,
     * while addPenDi sends time as an Int, so the two endpoints do not share one time type.
     */
    @FormUrlEncoded
    @POST("api/v1/exercise/add-high-exercise-log")
    suspend fun postHighTrainLog(
            @Field("high_exercise_id") highExerciseId: Int,
            @Field("time") time: Long
    ): BaseResponse<JsonObject>

    /**
     * 记录盆底训练
     */
    @FormUrlEncoded
    @POST("/api/v1/exercise/add-pen-di")
    suspend fun addPenDi(
            @Field("time") time: Int
    ): BaseResponse<Any>


    /**
     * 获取计划等级
     */
    @GET("/api/v1/exercise/get-level")
    suspend fun getLevelList(): BaseResponse<List<LevelData>>

    /**
     * 获取应用配置
     */
    @GET("/api/v1/exercise/get-android-version")
    suspend fun getAppConfig(@Query("code") versionCode: Int): BaseResponse<ConfigData>


    @Multipart
    @POST("/api/UploadFile")
    suspend fun uploadFile(
            @Part parts: MultipartBody.Part,
    ): BaseResponse<JsonObject>


    /**
     * 问题列表
     */
    @GET("/api/v1/exercise/get-question-first-subject")
    suspend fun getGuideQuestionList(@Query("sex") sex: Int): BaseResponse<List<QuestionOption>>

    /**
     * 问题列表
     */
    @GET("/api/v1/exercise/get-lesson-question")
    suspend fun getQuestionList(@Query("sex") sex: String? = null): BaseResponse<List<QuestionData>>

    /**
     * 提交问题
     */
    @FormUrlEncoded
    @POST("/api/v1/exercise/question-point")
    suspend fun questionPoint(
            @FieldMap map: Map<String, String>,
    ): BaseResponse<QAResultData>

    /**
     * 提交问题
     */
    @FormUrlEncoded
    @POST("/api/v1/exercise/lesson-question-point")
    suspend fun newQuestionPoint(
            @FieldMap map: Map<String, String>,
    ): BaseResponse<NewQAResult>

    /**
     * 上一次问题结果
     */
    @GET("/api/v1/exercise/get-question-point")
    suspend fun getLastQuestionPoint(): BaseResponse<QAResultData>

    /**
     * 上一次问题结果
     */
    @GET("api/v1/exercise/get-lesson-question-point")
    suspend fun getLastQuestionPointNew(): BaseResponse<NewQAResult>


    /**
     * This call posts with no fields and expects BaseResponse<Any>, so any data the server returns
     * stays untyped. The declarations after it follow similar rules. Course ids for addSelfCourse,
     * delSelfCourse and getCourseDetail are sent as String under high_exercise_id, while
     * getHighTrainItemList sends an Int under that same name. getNotifyTime reads reminder times
     * through POST. The sex query is an Int everywhere except getQuestionList, where it is a
     * nullable String; a null there leaves the parameter out of the URL. pay sends app_pay_type 1
     * and order_mobile_type 2, and getUpdate sends app_type 2, unless the caller overrides them.
     */
    @POST("/api/v1/exercise/add-free-time")
    suspend fun addFreeTime(): BaseResponse<Any>


    /**
     * 课程列表
     */
    @GET("/api/v1/exercise/get-lesson-list")
    suspend fun getCourseList(@Query("sex") sex: Int): BaseResponse<List<Lesson>>

    /**
     * 课程列表
     */
    @GET("/api/v1/exercise/get-lesson-group-list")
    suspend fun getCourseGroupList(@Query("page") page: Int, @Query("sex") sex: Int, @Query("page_size") pageSize: Int): BaseResponse<CourseGroupData>

    /**
     * 课程组详情
     */
    @GET("/api/v1/exercise/get-lesson-group-detail")
    suspend fun getCourseGroupDetail(@Query("id") groupId: String): BaseResponse<CourseGroup>


    /**
     * 添加自定义课程
     */
    @FormUrlEncoded
    @POST("/api/v1/exercise/user_add_lesson")
    suspend fun addSelfCourse(@Field("high_exercise_id") courseId: String): BaseResponse<Any>

    /**
     * 删除自定义的课程
     */
    @FormUrlEncoded
    @POST("/api/v1/exercise/user_delete_lesson")
    suspend fun delSelfCourse(@Field("high_exercise_id") courseId: String): BaseResponse<Any>

    /**
     * 课程详情
     */
    @GET("/api/v1/exercise/lesson-part-exercise")
    suspend fun getCourseDetail(@Query("high_exercise_id") courseId: String): BaseResponse<CourseData>

    /**
     * 训练步骤列表
     */
    @GET("/api/v1/exercise/part-exercise")
    suspend fun getHighTrainItemList(@Query("high_exercise_id") trainId: Int): BaseResponse<List<HighTrainStepData>>


    /**
     * 修改闹钟时间
     */
    @FormUrlEncoded
    @POST("/api/v1/exercise/update-time-push")
    suspend fun updateNotifyTime(@Field("id") id: String, @Field("time") time: String): BaseResponse<Any>

    /**
     * 添加闹钟时间
     */
    @FormUrlEncoded
    @POST("/api/v1/exercise/add-time-push")
    suspend fun addNotifyTime(@Field("time") time: String): BaseResponse<NotifyData>

    /**
     * 获取闹钟时间
     */
    @POST("/api/v1/exercise/get-time-push")
    suspend fun getNotifyTime(): BaseResponse<List<NotifyData>>

    /**
     * 删除闹钟时间
     */
    @FormUrlEncoded
    @POST("/api/v1/exercise/delete-time-push")
    suspend fun delNotifyTime(@Field("id") id: String): BaseResponse<Any>


    /**
     * 提交反馈
     */
    @FormUrlEncoded
    @POST("/api/v1/user/add-feedback")
    suspend fun feedback(@Field("contact") contact: String, @Field("feedback_describe") content: String): BaseResponse<Any>


    /**
     * 基础训练列表
     */
    @GET("api/v1/exercise/get-list")
    suspend fun getBasisTrainList(): BaseResponse<BasisTrain>


    /**
     * 支付
     */
    @FormUrlEncoded
    @POST("api/v1/order/pay")
    suspend fun pay(
            @Field("order_app_version") appVersion: String,
            @Field("order_channel") channel: Int,
            @Field("order_pay_type") payType: Int,
            @Field("set_price_id") productId: String,
            @Field("app_pay_type") appPayType: Int = 1,
            @Field("order_mobile_type") mobileType: Int = 2,
    ): BaseResponse<PayData>

    /**
     * 获取训练记录
     */
    @GET("api/v1/exercise/get-exercise-log")
    suspend fun getTrainHistoryData(
            @Query("page") page: Int,
    ): BaseResponse<TrainHistoryData>

    /**
     * 获取盆底训练记录
     */
    @GET("api/v1/exercise/pen-di-list")
    suspend fun getPenDiHistory(
            @Query("type") type: Int,
            @Query("select_time") selectTime: String,
    ): BaseResponse<PelvicFloorMusclesHistoryData>

    /**
     * 获取每月训练记录
     */
    @GET("api/v1/exercise/get-my-exercise-log")
    suspend fun getMyExerciseLog(
            @Query("my_exercise_time") month: String,
    ): BaseResponse<List<ExerciseDayLog>>

    /**
     * 获取商品评论
     */
    @GET("api/v1/exercise/get-comment")
    suspend fun getProductComment(): BaseResponse<List<ProductCommentData>>

    /**
     * 获取商品信息
     */
    @GET("api/v1/set-price/get-set-price")
    suspend fun getProductList(): BaseResponse<List<ProductData>>


    /**
     * 获取购买记录
     */
    @GET("api/v1/exercise/get-order-log")
    suspend fun getPurchasingRecordList(): BaseResponse<List<PurchasingRecordData>>


    /**
     * 获取更新信息
     */
    @GET("api/v1/exercise/get-update-version")
    suspend fun getUpdate(
            @Query("channel") channelInt: Int,
            @Query("app_type") appType: Int = 2
    ): BaseResponse<UpdateData>


    /**
     * 获取手机验证码
     */
    @FormUrlEncoded
    @POST("api/v1/user/bind-mobile-sms")
    suspend fun getBindMobileCode(
            @Field("mobile") mobile: String
    ): BaseResponse<Any>


    /**
     * 绑定手机
     */
    @FormUrlEncoded
    @POST("api/v1/user/bind-mobile")
    suspend fun bindMobile(
            @Field("mobile") mobile: String,
            @Field("code") code: String
    ): BaseResponse<Any>


    /**
     * 首页
     */
    @GET("/api/v1/exercise/get-lesson-home")
    suspend fun getNewHomeData(): BaseResponse<NewHomeData>

    /**
     * 首页
     */
    @GET("/api/v1/exercise/get-init-lesson-home")
    suspend fun getNewNoLoginHomeData(@Query("sex") sex: Int): BaseResponse<NewHomeData>


}
