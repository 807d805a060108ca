package rmg.android.dfm;

/**
 * Class to be referenced by data binding layout files. The purpose of this class is to trigger data
 * binding code generation, even if no data binding expressions reference an app's layout files.
 * That means this class should never be referenced by app code.
 */
public class DataBindingTriggerClass {
}
