// Stand-in for the kotlin-android-extensions synthetic accessors of layout fmt_contacts on a View (the ids ContactsFragment uses).
package kotlinx.android.synthetic.main.fmt_contacts.view

import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.MapView

import kotlinx.android.synthetic.SyntheticFind

import rmg.android.dfm.R

val View.mapMetro get() = SyntheticFind.inView<MapView>(this, R.id.mapMetro)
val View.tvAddress get() = SyntheticFind.inView<TextView>(this, R.id.tvAddress)
val View.tvCallPhone get() = SyntheticFind.inView<TextView>(this, R.id.tvCallPhone)
val View.tvCallLive get() = SyntheticFind.inView<TextView>(this, R.id.tvCallLive)
val View.tvCallWhatsApp get() = SyntheticFind.inView<TextView>(this, R.id.tvCallWhatsApp)
val View.tvTechSupport get() = SyntheticFind.inView<TextView>(this, R.id.tvTechSupport)
val View.tvNews get() = SyntheticFind.inView<TextView>(this, R.id.tvNews)
val View.tvHowGetTo get() = SyntheticFind.inView<TextView>(this, R.id.tvHowGetTo)
