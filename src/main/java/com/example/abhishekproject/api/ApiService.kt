/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface. Each method returns an
 * unexecuted Call that the caller must enqueue or execute once. Paths are relative, so they
 * resolve against the builder's base URL, and the registered converter parses replies into the
 * declared types. GET arguments go in the query string, form methods send a URL-encoded body, and
 * the upload sends multipart parts.
 */
package com.example.abhishekproject.api

import com.example.abhishekproject.PassResetResponse
import com.example.abhishekproject.PassResetResponseOtp
import com.example.abhishekproject.auth.LoginResponse
import com.example.abhishekproject.auth.RegistrationResponse
import com.example.abhishekproject.model.ApkItem
import com.example.abhishekproject.model.Offer
import com.example.abhishekproject.model.ScratchLogResponse
import com.example.abhishekproject.model.ScratchSettingsResponse
import com.example.abhishekproject.model.SliderItem
import com.example.abhishekproject.model.Transaction
import com.example.abhishekproject.model.UpdateBalanceResponse
import com.example.abhishekproject.model.UserDataResponse
import com.example.abhishekproject.model.WithdrawResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiService {

    /**
     * Builds the same GET, with the same email query, as getTransactions; the two differ only in
     * name.
     */
    @GET("get_transactions.php")
    fun getSuccessTransactions(
        @Query("email") email: String,

        ): Call<List<Transaction>>

    @POST("withdraw.php")
    @FormUrlEncoded
    fun withdraw(
        @Field("email") email: String,
        @Field("amount") amount: String,
        @Field("method") method: String,
        @Field("mobile_number") mobileNumber: String?,
        @Field("upi_number") upiNumber: String?
    ): Call<WithdrawResponse>

    @FormUrlEncoded
    @POST("decrement_scratch_log.php")
    fun decrementScratchLog(
        @Field("email") email: String
    ): Call<ScratchLogResponse>
    @GET("get_offers.php")
    fun getOffers(): Call<List<Offer>>

    @FormUrlEncoded
    @POST("fetch_scratch_log.php")
    fun getScratchLog(@Field("email") email: String): Call<ScratchLogResponse>

        @GET("get_scratch_settings.php")
        fun getScratchSettings(): Call<ScratchSettingsResponse>

    /**
     * The server reads the keys userEmail and coinsWon here, not the email key used elsewhere; the
     * Int goes out as its decimal text.
     */
    @FormUrlEncoded
    @POST("update_balance.php")
    fun updateUserBalance(
        @Field("userEmail") userEmail: String,
        @Field("coinsWon") coinsWon: Int
    ): Call<UpdateBalanceResponse>

    @GET("getUserData.php")
    fun getUserData(@Query("email") email: String): Call<UserDataResponse>

    /**
     * Void makes Retrofit discard any body, so the outcome can only be judged from the HTTP status
     * or the failure callback.
     */
    @FormUrlEncoded
    @POST("delete_account.php")
    fun deleteAccount(
        @Field("email") email: String
    ): Call<Void>

    @GET("fetch_images.php")
    fun getSliderImages(): Call<List<SliderItem>>

    @GET("fetch_apks.php")
    fun getApkItems(@Query("email") email: String): Call<List<ApkItem>>

    @GET("get_transactions.php")
    fun getTransactions(@Query("email") email: String): Call<List<Transaction>>

    @POST("register.php")
    @FormUrlEncoded
    fun registerUser(
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("password") password: String
    ): Call<RegistrationResponse>

    @FormUrlEncoded
    @POST("verify_otp.php")
    fun verifyOTP(
        @Field("email") email: String,
        @Field("otp") otp: String,
        @Field("new_password") newPassword: String
    ): Call<PassResetResponseOtp>


    @FormUrlEncoded
    @POST("login.php")
    fun loginUser(
        @Field("email") email: String,
        @Field("password") password: String
    ): Call<LoginResponse>


    @FormUrlEncoded
    @POST("send_otp.php")
    fun sendOTP(
        @Field("email")email: String
    ): Call<PassResetResponse>

    /**
     * Each text value travels as its own named part, while the file part carries its own name and
     * filename inside MultipartBody.Part, which is why its annotation has no name. The
     * ResponseBody comes back unparsed.
     */
    @Multipart
    @POST("upload.php")
    fun uploadFile(
        @Part("email") email: RequestBody,
        @Part("coins") coins: RequestBody,
        @Part("id") id: RequestBody,
        @Part("image") image: RequestBody,
        @Part("title") title: RequestBody,
        @Part("shortDescription") shortDescription: RequestBody,
        @Part("downloadLink") downloadLink: RequestBody,
        @Part("category") category: RequestBody,
        @Part("provider") provider: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<ResponseBody>

    /**
     * The reply must be a bare JSON true or false for the converter to yield a Boolean.
     */
    @GET("checkRecordExists.php")
    fun checkRecordExists(
        @Query("apk_id") apkId: Int,
        @Query("title") title: String,
        @Query("short_description") shortDescription: String,
        @Query("email") email: String

    ): Call<Boolean>

}
