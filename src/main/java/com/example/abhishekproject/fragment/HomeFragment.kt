/*
 * Shows a home screen with the user's name and balance, an auto-advancing image slider and a list
 * of offer items, all loaded over Retrofit from the base URL string resource. onViewCreated binds
 * the views, reads the stored email, builds the ApiService, starts the user-data, slider and item
 * requests, and then starts a repeating balance refresh. Each request runs asynchronously, and its
 * callback replaces a shimmer placeholder with content or a "no offer" message. Errors from the
 * user-data and slider calls go to showToast. The email, the item list behind the adapter, the
 * slider page counter, the Timer and the main-thread handler are shared across these paths, and
 * onDestroyView stops the timer and the handler's pending work.
 */
package com.example.abhishekproject.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.abhishekproject.R
import com.example.abhishekproject.adopter.ApkAdapter
import com.example.abhishekproject.adopter.SliderAdapter
import com.example.abhishekproject.api.ApiService
import com.example.abhishekproject.databinding.FragmentHomeBinding
import com.example.abhishekproject.model.ApkItem
import com.example.abhishekproject.model.SliderItem
import com.example.abhishekproject.model.UserDataResponse
import com.example.abhishekproject.ui.ScratchActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import java.util.Timer
import java.util.TimerTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

class HomeFragment : Fragment() {
    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws if read while _binding is null, which is before onCreateView and after onDestroyView.
     */
    private val binding: FragmentHomeBinding
        get() = _binding!!
    private lateinit var viewPager: ViewPager2
    private lateinit var dotsIndicator: DotsIndicator
    private lateinit var recyclerView: RecyclerView
    /**
     * The page the auto-slide runnable moves to next. It goes up by one on each move and is reset
     * to 0 once it equals the adapter's item count.
     */
    private var currentPage = 0
    private var timer: Timer? = null
    private var loadingDialog: AlertDialog? = null

    /**
     * Used both as the delay before the first balance refresh and as the gap between later
     * refreshes.
     */
    private val updateInterval = 5000L // 5 seconds

    /**
     * The balance refresh loop posts to this handler, and onDestroyView clears every callback
     * still pending on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    private lateinit var apiService: ApiService
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var balanceTextView: TextView
    private lateinit var nameTextView: TextView
    /**
     * Empty when no email is stored. The user-data fetch and the balance refresh are then skipped,
     * but fetchApkItems still sends it.
     */
    private lateinit var email: String

    private lateinit var apkAdapter: ApkAdapter

    private lateinit var skeletonLayout2: ShimmerFrameLayout

    private lateinit var skeletonLayoutSlider: ShimmerFrameLayout

    private val DELAY_MS: Long = 1000 //delay in milliseconds before task is to be executed
    /**
     * With these values the first slide move happens 1 s after startAutoSlide, then at 5 s, 9 s,
     * 13 s and so on.
     */
    private val PERIOD_MS: Long = 4000 // time in milliseconds between successive task executions.

    /**
     * ApkAdapter is given this same list instance, so fetchApkItems changes it in place and
     * notifies the adapter instead of building a new one.
     */
    private val apkItemList: MutableList<ApkItem> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        skeletonLayout2 = view.findViewById(R.id.skeletonLayout2)
        skeletonLayoutSlider = view.findViewById(R.id.skeletonLayoutSlider)
        recyclerView = view.findViewById(R.id.recyclerView)

        // Reads the "email" key of the private "loginPrefs" file. A missing key gives the default
        // "", and orEmpty turns a null result into "".
        sharedPreferences = requireActivity().getSharedPreferences("loginPrefs", Context.MODE_PRIVATE)
        email = sharedPreferences.getString("email", "").orEmpty()


        balanceTextView = binding.balance
        nameTextView = binding.name
        viewPager = binding.viewPagerImageSlider
        dotsIndicator = binding.wormDotsIndicator

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter starts empty and is filled when the item request answers.
        apkAdapter = ApkAdapter(apkItemList)
        recyclerView.adapter = apkAdapter

        val baseUrl = getString(R.string.base_url)
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            // Must be assigned before the fetch calls below, since reading a lateinit property
            // before assignment throws.
            apiService = retrofit.create(ApiService::class.java)

        if(email.isNotEmpty()){
            fetchUserData(email)
        }

        fetchSliderImages()
        fetchApkItems()

        binding.scratch.setOnClickListener{
            val intent = Intent(requireContext(), ScratchActivity::class.java)
            startActivity(intent)
        }

        // The first periodic refresh comes one updateInterval (5 s) after the initial
        // fetchUserData call.
        startBalanceUpdate()

    }

    /**
     * The runnable posts itself again at the end of each run, so it keeps running every 5 s until
     * onDestroyView removes it. For example, a view created at t=0 refreshes at 5 s, 10 s and 15
     * s. Email is checked again on every run.
     */
    private fun startBalanceUpdate() {
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (email.isNotEmpty()) {
                    updateBalance(email)
                }
                handler.postDelayed(this, updateInterval)
            }
        }, updateInterval)
    }


    /**
     * Updates only the balance, while fetchUserData also sets the name. Because this runs every
     * cycle, a failing server produces a new error toast every 5 s.
     */
    private fun updateBalance(email: String) {
        apiService.getUserData(email).enqueue(object : Callback<UserDataResponse> {
            override fun onResponse(call: Call<UserDataResponse>, response: Response<UserDataResponse>) {
                if (response.isSuccessful) {
                    val userData = response.body()
                    // A null body and a body whose success flag is false both count as failures;
                    // the null case shows "Unknown error".
                    if (userData != null && userData.success) {
                        balanceTextView.text = userData.balance.toString()
                    } else {
                        showToast("Failed to fetch user data: ${userData?.message ?: "Unknown error"}")
                    }
                } else {
                    showToast("API Response Error: ${response.message()}")
                }
            }

            override fun onFailure(call: Call<UserDataResponse>, t: Throwable) {
                showToast("Failed to fetch user data: ${t.message}")
            }
        })
    }


    private fun fetchUserData(email: String) {
        apiService.getUserData(email).enqueue(object : Callback<UserDataResponse> {
            override fun onResponse(call: Call<UserDataResponse>, response: Response<UserDataResponse>) {
                if (response.isSuccessful) {
                    val userData = response.body()
                    if (userData != null && userData.success) {
                        // Populate the fields
                        balanceTextView.text = userData.balance.toString()
                        // A null or empty username leaves the name text the layout already shows.
                        if(!userData.username.isNullOrEmpty()) {
                            nameTextView.text = userData.username
                        }

                    } else {
                        showToast("Failed to fetch user data: ${userData?.message ?: "Unknown error"}")
                    }
                } else {
                    showToast("API Response Error: ${response.message()}")
                }
            }

            override fun onFailure(call: Call<UserDataResponse>, t: Throwable) {
                showToast("Failed to fetch user data: ${t.message}")
            }
        })
    }

    /**
     * An unsuccessful HTTP status changes nothing: the shimmer keeps running and no toast appears.
     * A network failure hides the shimmer but leaves the slider and dots hidden.
     */
    private fun fetchSliderImages() {
        skeletonLayoutSlider.visibility = View.VISIBLE
        viewPager.visibility = View.GONE
        dotsIndicator.visibility = View.GONE

        apiService.getSliderImages().enqueue(object : Callback<List<SliderItem>> {
            override fun onResponse(call: Call<List<SliderItem>>, response: Response<List<SliderItem>>) {
                if (response.isSuccessful) {
                    // With a null body the shimmer stays on and the slider and dots stay hidden.
                    response.body()?.let { sliderImages ->
                        val adapter = SliderAdapter(sliderImages)
                        viewPager.adapter = adapter
                        // Attached after the adapter is set so the indicator picks up the page
                        // count.
                        dotsIndicator.setViewPager2(viewPager)
                        // Called once per successful load, and each call creates a new Timer
                        // assigned to the timer field.
                        startAutoSlide()

                        skeletonLayoutSlider.stopShimmer()
                        skeletonLayoutSlider.visibility = View.GONE
                        viewPager.visibility = View.VISIBLE
                        dotsIndicator.visibility = View.VISIBLE
                    }
                }
            }

            override fun onFailure(call: Call<List<SliderItem>>, t: Throwable) {
                skeletonLayoutSlider.visibility = View.GONE
                showToast("Failed to load images: ${t.message}")
            }
        })
    }


    private fun fetchApkItems() {
        skeletonLayout2.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE

        // Look up the TextView for the "no offer" message
        val noOfferTextView: TextView? = view?.findViewById(R.id.noOfferTextView)

        // Sends the email even when it is empty.
        apiService.getApkItems(email).enqueue(object : Callback<List<ApkItem>> {
            override fun onResponse(call: Call<List<ApkItem>>, response: Response<List<ApkItem>>) {
                // The shimmer is hidden first for every kind of response, so each branch below
                // only chooses between the list and the message.
                skeletonLayout2.visibility = View.GONE

                if (response.isSuccessful) {
                    response.body()?.let { items ->
                        if (items.isNotEmpty()) {
                            // Clearing before adding replaces the old items rather than appending
                            // to them.
                            apkItemList.clear()
                            apkItemList.addAll(items)
                            // Refreshes the whole list, since the number of items may have
                            // changed.
                            apkAdapter.notifyDataSetChanged()
                            recyclerView.visibility = View.VISIBLE
                            noOfferTextView?.visibility = View.GONE
                        } else {
                            // No items in the response, show "no offer" message
                            recyclerView.visibility = View.GONE
                            noOfferTextView?.visibility = View.VISIBLE
                        }
                    } ?: run {
                        // Response body is missing, show "no offer" message
                        recyclerView.visibility = View.GONE
                        noOfferTextView?.visibility = View.VISIBLE
                    }
                } else {
                    // Response was not successful
                    noOfferTextView?.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                }
            }
            override fun onFailure(call: Call<List<ApkItem>>, t: Throwable) {
                skeletonLayout2.visibility = View.GONE
                recyclerView.visibility = View.GONE
                noOfferTextView?.visibility = View.VISIBLE
            }
        })
    }

    private fun startAutoSlide() {
        // TimerTask runs on the Timer's background thread, so the move is posted to this
        // main-looper handler before the ViewPager is touched. This handler is a separate object
        // from the handler field.
        val handler = Handler(Looper.getMainLooper())
        val update = Runnable {
            // With 3 items the pages go 0, 1, 2; then currentPage reaches 3, equals the count, and
            // restarts at 0. With no adapter the count is taken as 0.
            if (currentPage == (viewPager.adapter?.itemCount ?: 0)) {
                currentPage = 0
            }
            // The post-increment moves to the current value first and then advances the counter
            // for the next tick.
            viewPager.setCurrentItem(currentPage++, true)
        }

        // Schedules the task with a 1 s initial delay and a 4 s period.
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                handler.post(update)
            }
        }, DELAY_MS, PERIOD_MS)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Stops the auto-slide timer and the balance refresh once the view is gone.
        timer?.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    private fun showToast(message: String) {
        // Every message goes through this function, so all of them appear with the title "Error"
        // and the error style. An answer that comes after the fragment has left its activity is
        // not shown, as requireActivity would throw.
        if (!isAdded) return
        // Each call loads the font from resources again and attaches the toast to the current
        // activity.
        MotionToast.createColorToast(
            requireActivity(),
            "Error",
            message,
            MotionToastStyle.ERROR,
            MotionToast.GRAVITY_BOTTOM,
            MotionToast.LONG_DURATION,
            ResourcesCompat.getFont(requireContext(), R.font.helvetica_regular)
        )
    }

}
