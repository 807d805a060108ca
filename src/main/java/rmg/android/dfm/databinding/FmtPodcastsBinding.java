/*
 * Holds direct references to the progress bar, podcast list and title views of the fmt_podcasts
 * layout so callers reach them without repeated lookups. Both inflate overloads end in bind, which
 * also serves a root inflated elsewhere; bind finds each view, throws a NullPointerException
 * naming the first absent one, and otherwise wraps root and views in an immutable binding.
 */
package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rmg.android.dfm.R;

public final class FmtPodcastsBinding
		implements ViewBinding
{
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final RecyclerView rvPodcasts;

	@NonNull
	public final TextView tvPodcastsTitle;

	private FmtPodcastsBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
			@NonNull RecyclerView rvPodcasts, @NonNull TextView tvPodcastsTitle)
	{
		this.rootView = rootView;
		this.progressBar = progressBar;
		this.rvPodcasts = rvPodcasts;
		this.tvPodcastsTitle = tvPodcastsTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		return rootView;
	}

	@NonNull
	public static FmtPodcastsBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FmtPodcastsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent)
	{
		// The parent is passed only so the inflater can build matching layout params for the root;
		// attaching happens by hand below, so attachToParent true needs a non-null parent.
		View root = inflater.inflate(R.layout.fmt_podcasts, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FmtPodcastsBinding bind(@NonNull View rootView)
	{
		// Leaving the block early reports the id of the first missing view.
		int id;
		missingId:
		{
			id = rmg.android.Dfm.R.id.progressBar;
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null)
			{
				break missingId;
			}

			id = rmg.android.Dfm.R.id.rvPodcasts;
			RecyclerView rvPodcasts = ViewBindings.findChildViewById(rootView, id);
			if (rvPodcasts == null)
			{
				break missingId;
			}

			id = R.id.tvPodcastsTitle;
			TextView tvPodcastsTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvPodcastsTitle == null)
			{
				break missingId;
			}

			// The root must be a ConstraintLayout, or this cast throws ClassCastException.
			return new FmtPodcastsBinding((ConstraintLayout) rootView, progressBar, rvPodcasts, tvPodcastsTitle);
		}
		// id still holds the last id tried: if progressBar is found but rvPodcasts is not, the
		// message carries the full package:type/entry name of rvPodcasts.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
