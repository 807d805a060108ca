/*
 * Binds the fmt_radio_history layout, giving typed access to eighteen child views plus the
 * ConstraintLayout root. Besides the player controls, station pager, tab strip, volume seek bar,
 * history list and its labels, it also holds a horizontal divider. inflate creates the layout and
 * hands it to bind; bind can also be called alone on an inflated root. bind looks the views up one
 * by one, throws a NullPointerException naming the first id with no matching view, and otherwise
 * returns a binding whose fields are all filled.
 */
package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rmg.android.dfm.R;
import rmg.droid.rmgcore.ui.custom.CenteringTabLayout;
import rmg.droid.rmgcore.ui.custom.pager.EnchantedViewPager;

public final class FmtRadioHistoryBinding
		implements ViewBinding
{
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView btnDislike;

	@NonNull
	public final ImageView btnLike;

	@NonNull
	public final ImageView btnPlayStop;

	@NonNull
	public final Guideline guideline;

	@NonNull
	public final Guideline guidelineTop;

	@NonNull
	public final ImageView ivChannelCover;

	@NonNull
	public final EnchantedViewPager pagerStations;

	/**
	 * Not a separate child: bind hands the root view in for this field as well as for rootView, so
	 * both point at the same ConstraintLayout.
	 */
	@NonNull
	public final ConstraintLayout radioConstraintLayout;

	@NonNull
	public final RecyclerView rvHistory;

	@NonNull
	public final SeekBar seekVolume;

	@NonNull
	public final CenteringTabLayout tabLayout;

	@NonNull
	public final TextView tvArtist;

	@NonNull
	public final TextView tvArtistSmall;

	@NonNull
	public final TextView tvHistory;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public final TextView tvTitleSmall;

	@NonNull
	public final View vBackground;

	@NonNull
	public final View vHistoryShadow;

	/**
	 * Looked up last in bind, so it is reported only when every other required view is present.
	 */
	@NonNull
	public final View vHorizontalDivider;

	/**
	 * Private so the only way to get an instance is through bind, which has already rejected any
	 * null view.
	 */
	private FmtRadioHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDislike,
			@NonNull ImageView btnLike, @NonNull ImageView btnPlayStop, @NonNull Guideline guideline,
			@NonNull Guideline guidelineTop, @NonNull ImageView ivChannelCover,
			@NonNull EnchantedViewPager pagerStations, @NonNull ConstraintLayout radioConstraintLayout,
			@NonNull RecyclerView rvHistory, @NonNull SeekBar seekVolume, @NonNull CenteringTabLayout tabLayout,
			@NonNull TextView tvArtist, @NonNull TextView tvArtistSmall, @NonNull TextView tvHistory,
			@NonNull TextView tvTitle, @NonNull TextView tvTitleSmall, @NonNull View vBackground,
			@NonNull View vHistoryShadow, @NonNull View vHorizontalDivider)
	{
		this.rootView = rootView;
		this.btnDislike = btnDislike;
		this.btnLike = btnLike;
		this.btnPlayStop = btnPlayStop;
		this.guideline = guideline;
		this.guidelineTop = guidelineTop;
		this.ivChannelCover = ivChannelCover;
		this.pagerStations = pagerStations;
		this.radioConstraintLayout = radioConstraintLayout;
		this.rvHistory = rvHistory;
		this.seekVolume = seekVolume;
		this.tabLayout = tabLayout;
		this.tvArtist = tvArtist;
		this.tvArtistSmall = tvArtistSmall;
		this.tvHistory = tvHistory;
		this.tvTitle = tvTitle;
		this.tvTitleSmall = tvTitleSmall;
		this.vBackground = vBackground;
		this.vHistoryShadow = vHistoryShadow;
		this.vHorizontalDivider = vHorizontalDivider;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		return rootView;
	}

	@NonNull
	public static FmtRadioHistoryBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FmtRadioHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent)
	{
		// The parent lets the inflater derive layout params for the root without attaching it;
		// attachment follows explicitly, and with attachToParent true a null parent throws here at
		// addView.
		View root = inflater.inflate(R.layout.fmt_radio_history, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		// A freshly inflated layout still passes through bind, so a layout lacking a required view
		// fails the same way as an external root.
		return bind(root);
	}

	@NonNull
	public static FmtRadioHistoryBinding bind(@NonNull View rootView)
	{
		// Leaving the block early reports the id of the first missing view.
		int id;
		missingId:
		{
			// The order of these lookups fixes which missing view is reported when several are
			// absent; only the first in this sequence appears in the error.
			id = rmg.android.Dfm.R.id.btnDislike;
			ImageView btnDislike = ViewBindings.findChildViewById(rootView, id);
			if (btnDislike == null)
			{
				break missingId;
			}

			id = rmg.android.Dfm.R.id.btnLike;
			ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
			if (btnLike == null)
			{
				break missingId;
			}

			id = rmg.android.Dfm.R.id.btnPlayStop;
			ImageView btnPlayStop = ViewBindings.findChildViewById(rootView, id);
			if (btnPlayStop == null)
			{
				break missingId;
			}

			id = R.id.guideline;
			Guideline guideline = ViewBindings.findChildViewById(rootView, id);
			if (guideline == null)
			{
				break missingId;
			}

			id = R.id.guidelineTop;
			Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
			if (guidelineTop == null)
			{
				break missingId;
			}

			id = rmg.android.Dfm.R.id.ivChannelCover;
			ImageView ivChannelCover = ViewBindings.findChildViewById(rootView, id);
			if (ivChannelCover == null)
			{
				break missingId;
			}

			id = rmg.android.Dfm.R.id.pagerStations;
			EnchantedViewPager pagerStations = ViewBindings.findChildViewById(rootView, id);
			if (pagerStations == null)
			{
				break missingId;
			}

			// findChildViewById looks below the root, not at the root itself, so the root is cast
			// directly; a non-ConstraintLayout root throws ClassCastException at this point.
			ConstraintLayout radioConstraintLayout = (ConstraintLayout) rootView;

			id = rmg.android.Dfm.R.id.rvHistory;
			RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
			if (rvHistory == null)
			{
				break missingId;
			}

			id = rmg.android.Dfm.R.id.seekVolume;
			SeekBar seekVolume = ViewBindings.findChildViewById(rootView, id);
			if (seekVolume == null)
			{
				break missingId;
			}

			id = rmg.android.Dfm.R.id.tabLayout;
			CenteringTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
			if (tabLayout == null)
			{
				break missingId;
			}

			id = rmg.android.Dfm.R.id.tvArtist;
			TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
			if (tvArtist == null)
			{
				break missingId;
			}

			id = rmg.android.Dfm.R.id.tvArtistSmall;
			TextView tvArtistSmall = ViewBindings.findChildViewById(rootView, id);
			if (tvArtistSmall == null)
			{
				break missingId;
			}

			id = rmg.android.Dfm.R.id.tvHistory;
			TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
			if (tvHistory == null)
			{
				break missingId;
			}

			id = rmg.android.Dfm.R.id.tvTitle;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null)
			{
				break missingId;
			}

			id = rmg.android.Dfm.R.id.tvTitleSmall;
			TextView tvTitleSmall = ViewBindings.findChildViewById(rootView, id);
			if (tvTitleSmall == null)
			{
				break missingId;
			}

			id = R.id.vBackground;
			View vBackground = ViewBindings.findChildViewById(rootView, id);
			if (vBackground == null)
			{
				break missingId;
			}

			id = R.id.vHistoryShadow;
			View vHistoryShadow = ViewBindings.findChildViewById(rootView, id);
			if (vHistoryShadow == null)
			{
				break missingId;
			}

			id = R.id.vHorizontalDivider;
			View vHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
			if (vHorizontalDivider == null)
			{
				break missingId;
			}

			// radioConstraintLayout is passed both as the root and as its own field, so both
			// fields end up holding the same view.
			return new FmtRadioHistoryBinding(radioConstraintLayout, btnDislike, btnLike, btnPlayStop, guideline,
					guidelineTop, ivChannelCover, pagerStations, radioConstraintLayout, rvHistory, seekVolume,
					tabLayout, tvArtist, tvArtistSmall, tvHistory, tvTitle, tvTitleSmall, vBackground, vHistoryShadow,
					vHorizontalDivider);
		}
		// id holds the id of the view whose lookup returned null; e.g. if all views up to
		// vHistoryShadow are found but vHorizontalDivider is not, its full resource name goes into
		// the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
