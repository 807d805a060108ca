/*
 * Turns a RecordModel list item into a view holder. build inflates li_record and passes the view
 * with both callbacks from the constructor, share then play, to a new RecordVH. getHolderClass and
 * getId report RecordModel and 14.
 */
package rmg.android.dfm.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rmg.android.dfm.R;
import rmg.android.dfm.ui.model.RecordModel;

import ru.lliepmah.lib.Builder;
import ru.lliepmah.lib.DefaultViewHolder;

public final class RecordVHBuilder extends Builder<RecordModel> {
    public static final Class<RecordModel> MODEL_CLASS = RecordModel.class;
    public static final int HOLDER_ID = 14;

    public RecordVHBuilder(Function1<? super RecordModel, Unit> onRecordShareListener, Function1<? super RecordModel, Unit> onRecordPlayListener) {
        _onRecordShareListener = onRecordShareListener;
        _onRecordPlayListener = onRecordPlayListener;
    }

    @Override
    public Class<RecordModel> getHolderClass() {
        return MODEL_CLASS;
    }

    @Override
    public DefaultViewHolder<RecordModel> build(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.li_record, viewGroup, false);
        // Both callbacks have the same type, so the compiler would not catch them being passed in
        // the wrong order; share comes first here, as in the constructor.
        return new RecordVH(itemView, _onRecordShareListener, _onRecordPlayListener);
    }

    @Override
    public int getId() {
        return HOLDER_ID;
    }

    Function1<? super RecordModel, Unit> _onRecordShareListener;
    Function1<? super RecordModel, Unit> _onRecordPlayListener;
}
