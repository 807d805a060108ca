package rmg.android.dfm.ui.holder
