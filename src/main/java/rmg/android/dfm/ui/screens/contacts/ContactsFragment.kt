/*
 * Shows a contacts screen with tappable contact rows and an embedded map carrying one marker.
 * initField gives each row its icon, its text and a click action that calls callPhone,
 * sendWhatsApp or sendEmail. The fragment forwards every lifecycle callback to the map view and
 * keeps the map's saved state in a nested bundle. Once getMapAsync delivers the map to onMapReady,
 * the map is stored and setMapLocation centers it on a fixed point.
 */
package rmg.android.dfm.ui.screens.contacts

import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import kotlinx.android.synthetic.main.fmt_contacts.view.*

import rmg.android.dfm.R
import rmg.android.dfm.extensions.callPhone
import rmg.android.dfm.extensions.sendEmail
import rmg.android.dfm.extensions.sendWhatsApp
import rmg.android.dfm.ui.base.BaseFragment
import rmg.android.dfm.ui.base.ChildFragment
import rmg.android.dfm.ui.screens.more.MoreFragment
import rmg.android.dfm.ui.state.UiState

import unnamed.Truss

class ContactsFragment : BaseFragment(), ContactsView, ChildFragment, OnMapReadyCallback {

    companion object {

        /**
         * The map view's own state is kept under this key, inside the fragment's saved bundle and
         * apart from the fragment's keys.
         */
        private const val MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey"

        fun newInstance() = ContactsFragment()
    }

    override val state: UiState.MoreState = UiState.MoreState

    /**
     * Only onMapReady assigns this, and setMapLocation checks isInitialized before using it.
     */
    private lateinit var map: GoogleMap

    override fun initComponent() {
        // Пусто.
    }

    override fun back() {
        musicActivity.push(MoreFragment.newInstance())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fmt_contacts, container, false)
    }

    /**
     * The map view must get onCreate with its restored bundle before getMapAsync. The bundle is
     * null on a first launch, when nothing was saved.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY)
        }
        view!!.mapMetro.onCreate(mapViewBundle)
        view!!.mapMetro.getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()
        view!!.mapMetro.onResume()
    }

    override fun onStart() {
        super.onStart()
        view!!.mapMetro.onStart()
    }

    override fun onStop() {
        super.onStop()
        view!!.mapMetro.onStop()
    }

    /**
     * The map is paused before the fragment's own onPause, which is the reverse of the order used
     * in onStart and onResume.
     */
    override fun onPause() {
        view!!.mapMetro.onPause()
        super.onPause()
    }

    /**
     * A nested bundle already stored under the key is reused; otherwise a new one is created and
     * attached. The map then writes into it, and onActivityCreated reads it back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        var mapViewBundle: Bundle? = outState.getBundle(MAP_VIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle)
        }
        view!!.mapMetro.onSaveInstanceState(mapViewBundle)
    }

    override fun onDestroyView() {
        // The view is still there here; by onDestroy it is gone.
        view?.mapMetro?.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        view?.mapMetro?.onLowMemory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The address row gets an empty action, so tapping it does nothing. The WhatsApp row
        // displays phone_whats_app but sends phone_whats_app_trimmed.
        initField(view.tvAddress, R.drawable.ic_pin, R.string.text_dfm_address) { }
        initField(view.tvCallPhone, R.drawable.ic_call, R.string.phone_main) {
            callPhone(R.string.phone_main)
        }
        initField(view.tvCallLive, R.drawable.ic_call, R.string.phone_live, R.string.label_live_phone) {
            callPhone(R.string.phone_live)
        }
        initField(view.tvCallWhatsApp, R.drawable.ic_call, R.string.phone_whats_app, R.string.label_whats_app) {
            sendWhatsApp(R.string.phone_whats_app_trimmed)
        }
        initField(view.tvTechSupport, R.drawable.ic_email, R.string.mail_rmgsupport, R.string.label_support) {
            sendEmail(R.string.mail_rmgsupport)
        }
        initField(view.tvNews, R.drawable.ic_email, R.string.mail_news, R.string.label_news_and_releases) {
            sendEmail(R.string.mail_news)
        }
        // This row only gets an expand icon on the right; no click listener is set here.
        view.tvHowGetTo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0)
    }

    /**
     * A tinyText of 0 means there is no second line. Otherwise the text is largeText, a newline,
     * then tinyText at the text_size_tiny pixel size. For example, the support row shows
     * mail_rmgsupport above label_support.
     */
    private fun initField(textView: TextView, leftIcon: Int, largeText: Int, tinyText: Int = 0, callback: () -> Unit) {
        textView.setCompoundDrawablesWithIntrinsicBounds(leftIcon, 0, 0, 0)
        textView.setOnClickListener { callback() }
        if (tinyText != 0) {
            textView.text = Truss()
                    .append(getString(largeText))
                    .append("\n")
                    .pushSpan(AbsoluteSizeSpan(textView.resources.getDimensionPixelSize(R.dimen.text_size_tiny)))
                    .append(getString(tinyText))
                    .popSpan()
                    .build()
        } else {
            textView.setText(largeText)
        }
    }

    /**
     * Maps services are initialized before the null check. A null map returns early, so the map
     * field stays unset and no marker is placed.
     */
    override fun onMapReady(googleMap: GoogleMap?) {

        // Инициализируем сервисы карт.

        MapsInitializer.initialize(context?.applicationContext)

        // Проверяем аргументы.

        if (googleMap == null) {
            return
        }

        // Запоминаем карту.

        map = googleMap

        // Расставляем метки.

        setMapLocation()
    }

    /**
     * The camera jumps to the location at zoom 16 with no animation, and one marker is placed on
     * the same point.
     */
    private fun setMapLocation() {

        // Проверяем.

        if (!::map.isInitialized) {
            return
        }

        // Ставим маркер с центрированием карты.

        val location = LatLng(55.787484, 37.499274)

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16f))
        map.addMarker(MarkerOptions().position(location))
    }

    /**
     * View setup happens in onViewCreated, and this screen shows no progress, so these overrides
     * do nothing.
     */
    override fun initViews() {
        // Пусто.
    }

    override fun showProgress() {
        // Пусто.
    }

    override fun hideProgress() {
        // Пусто.
    }
}
