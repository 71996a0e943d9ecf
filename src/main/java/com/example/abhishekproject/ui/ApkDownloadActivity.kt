/*
 * Reads one task's fields from the intent and the user's email from loginPrefs, shows them, and
 * asks checkRecordExists whether proof was already sent. A true reply hides the upload section.
 * The picked image is copied into the cache as selectedFile. The upload button posts every task
 * field plus that file as multipart parts. ProgressRequestBody reports progress through this
 * activity's UploadCallbacks methods, and the Retrofit callback routes the result to onFinish or
 * onError. A Unity banner loads once the ads SDK is initialized.
 */
package com.example.abhishekproject.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.example.abhishekproject.ProgressRequestBody
import com.example.abhishekproject.R
import com.example.abhishekproject.WindowUtil
import com.example.abhishekproject.adsmanager.UnityAdsManager
import com.example.abhishekproject.api.ApiService
import com.example.abhishekproject.databinding.ActivityApkDownloadBinding
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

/**
 * One APK task from ApkAdapter's extras: its details and download link, and the upload of a
 * screenshot as proof, with progress.
 */
class ApkDownloadActivity : AppCompatActivity(), ProgressRequestBody.UploadCallbacks {
    private lateinit var binding: ActivityApkDownloadBinding
    private lateinit var apiService: ApiService
    /**
     * Null until an image is picked. It stays set after an upload, so a second tap sends the same
     * file again.
     */
    private var selectedFile: File? = null

    /**
     * Registered as a property initializer, before the activity starts, as the Activity Result API
     * requires.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            selectedFile = copyToCache(uri)
            binding.uploadingText.text = "Selected: ${selectedFile?.name}"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApkDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowUtil.setWindowFlags(this)
        WindowUtil.resetOrientation(this)

        // Missing numeric extras become 0 and missing strings become empty, so the screen still
        // opens with blank fields.
        val id = intent.getIntExtra("id", 0)
        val image = intent.getStringExtra("image").orEmpty()
        val title = intent.getStringExtra("title").orEmpty()
        val shortDescription = intent.getStringExtra("shortDescription").orEmpty()
        val coins = intent.getIntExtra("coins", 0)
        val downloadLink = intent.getStringExtra("downloadLink").orEmpty()
        val category = intent.getStringExtra("category").orEmpty()
        val provider = intent.getStringExtra("provider").orEmpty()
        val email = getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).getString("email", "").orEmpty()

        binding.apkid.text = id.toString()
        binding.textTitle.text = title
        binding.textShortDescription.text = shortDescription
        binding.textCoins.text = coins.toString()
        binding.textCategory.text = category
        binding.textProvider.text = provider
        // Not defaulted, so a missing status extra sets the text view to empty.
        binding.textStatus.text = intent.getStringExtra("status")
        Glide.with(this).load(image).placeholder(R.drawable.placeholderimage).into(binding.logo)

        apiService = Retrofit.Builder()
            .baseUrl(getString(R.string.base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)

        binding.textDownloadLink.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadLink)))
        }

        // Runs on every open. Only a body of exactly true hides the upload controls; false, a null
        // body or a failed call leaves them visible.
        apiService.checkRecordExists(id, title, shortDescription, email).enqueue(object : Callback<Boolean> {
            override fun onResponse(call: Call<Boolean>, response: Response<Boolean>) {
                if (response.body() == true) {
                    binding.textBreakingNews.text = "Proof already submitted for this task"
                    binding.uploadsection.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<Boolean>, t: Throwable) {
            }
        })

        binding.btnSelectFile.setOnClickListener { pickImage.launch("image/*") }

        binding.btnUploadFile.setOnClickListener {
            // Copied to a local val so the null check smart-casts and the same file is used for
            // the whole request.
            val file = selectedFile
            if (file == null) {
                showToast("Error ☹️", "Please select a file first", MotionToastStyle.ERROR)
                return@setOnClickListener
            }
            // Each plain field becomes a text/plain part; coins 50, for example, is sent as the
            // text "50".
            fun text(value: String): RequestBody = value.toRequestBody("text/plain".toMediaTypeOrNull())
            // The file part is named "file" and carries this activity as the progress callback for
            // the upload.
            val filePart = MultipartBody.Part.createFormData("file", file.name, ProgressRequestBody(file, "image/*", this))
            // The arguments must follow uploadFile's parameter order. All text parts share one
            // type, so a swapped pair would still compile.
            apiService.uploadFile(
                text(email), text(coins.toString()), text(id.toString()), text(image), text(title),
                text(shortDescription), text(downloadLink), text(category), text(provider), filePart
            ).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // Any non-2xx status counts as a failure and goes straight to onError.
                    if (response.isSuccessful) onFinish() else onError()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    onError()
                }
            })
        }

        // Loads the banner at once when the SDK is already initialized, and otherwise after
        // initialization completes.
        UnityAdsManager.initializeUnityAds(this) {
            UnityAdsManager.loadBanner(this, binding.unityBanner)
        }
    }

    private fun copyToCache(uri: Uri): File {
        // The millisecond timestamp keeps names distinct between picks. The .jpg suffix is fixed
        // whatever type was picked.
        val file = File(cacheDir, "proof_${System.currentTimeMillis()}.jpg")
        // use closes both streams even when copying throws, and the copy finishes before the file
        // is returned.
        contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }

    /**
     * Sets the bar and the label from the same value; 42 gives progress 42 and the text "Uploading
     * 42%".
     */
    override fun onProgressUpdate(percentage: Int) {
        binding.progressBar.progress = percentage
        binding.uploadingText.text = "Uploading $percentage%"
    }

    override fun onFinish() {
        // Forces the bar and label to 100, whatever the last reported percentage was.
        onProgressUpdate(100)
        showToast("Success 😍", "Proof uploaded successfully", MotionToastStyle.SUCCESS)
    }

    /**
     * Replaces the label text but leaves the progress bar at its last value.
     */
    override fun onError() {
        binding.uploadingText.text = "Upload failed"
        showToast("Error ☹️", "Upload failed, please try again", MotionToastStyle.ERROR)
    }

    /**
     * Shows a long toast at the bottom in the regular font; callers choose the title, message and
     * style.
     */
    private fun showToast(title: String, message: String, style: MotionToastStyle) {
        MotionToast.createColorToast(this, title, message, style, MotionToast.GRAVITY_BOTTOM,
            MotionToast.LONG_DURATION, ResourcesCompat.getFont(this, R.font.helvetica_regular))
    }
}
