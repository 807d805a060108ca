/*
 * Binds the fmt_regions layout, whose root is a RelativeLayout, to typed fields for a region
 * chooser container, a progress bar and two text views. inflate builds the layout and delegates to
 * bind, which finds the four children in order and throws a NullPointerException naming the first
 * one missing, otherwise returning the filled binding.
 */
package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rmg.android.dfm.R;

public final class FmtRegionsBinding
		implements ViewBinding
{
	/** The root view of this binding. */
	@NonNull
	private final RelativeLayout rootView;

	public final LinearLayout lChooseRegion;

	public final ProgressBar progressBar;

	public final TextView tvChooseRegion;

	public final TextView tvFreq;

	/**
	 * Reached only from bind once all four lookups succeed, so no field of a built binding is
	 * null.
	 */
	private FmtRegionsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lChooseRegion,
			@NonNull ProgressBar progressBar, @NonNull TextView tvChooseRegion, @NonNull TextView tvFreq)
	{
		this.rootView = rootView;

		this.lChooseRegion = lChooseRegion;
		this.progressBar = progressBar;
		this.tvChooseRegion = tvChooseRegion;
		this.tvFreq = tvFreq;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot()
	{
		return rootView;
	}

	@NonNull
	public static FmtRegionsBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FmtRegionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent)
	{
		// The parent only shapes layout params here; with attachToParent true the root is added by
		// hand, which needs a non-null parent.
		View root = inflater.inflate(R.layout.fmt_regions, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FmtRegionsBinding bind(@NonNull View rootView)
	{
		// Leaving the block early reports the id of the first missing view.
		int id;
		missingId:
		{
			// Views are checked in this order, and the first missing one decides the id in the
			// error.
			id = rmg.android.Dfm.R.id.lChooseRegion;
			LinearLayout lChooseRegion = ViewBindings.findChildViewById(rootView, id);
			if (lChooseRegion == null)
			{
				break missingId;
			}

			id = rmg.android.Dfm.R.id.progressBar;
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null)
			{
				break missingId;
			}

			id = R.id.tvChooseRegion;
			TextView tvChooseRegion = ViewBindings.findChildViewById(rootView, id);
			if (tvChooseRegion == null)
			{
				break missingId;
			}

			id = rmg.android.Dfm.R.id.tvFreq;
			TextView tvFreq = ViewBindings.findChildViewById(rootView, id);
			if (tvFreq == null)
			{
				break missingId;
			}

			// The root must be a RelativeLayout, or this cast throws ClassCastException after all
			// lookups have passed.
			return new FmtRegionsBinding((RelativeLayout) rootView, lChooseRegion, progressBar, tvChooseRegion,
					tvFreq);
		}
		// Reached only by a break; if lChooseRegion and progressBar are found but tvChooseRegion
		// is not, id holds tvChooseRegion and its full resource name ends the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
