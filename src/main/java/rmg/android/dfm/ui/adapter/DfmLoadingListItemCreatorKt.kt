package rmg.android.dfm.ui.adapter
