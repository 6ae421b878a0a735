/*
 * Runs a debug screen that lists name/value entries, switches the backend environment through a
 * spinner, copies debug text to the clipboard, shares it, and toggles a health check.
 * DebugInformationPresenter drives it. onReadyToDisplay passes app and device details plus the
 * environments array to populateDebugInfo, then adds the messaging token once it arrives
 * asynchronously. The presenter answers through showEntries, showEnvironments, showDebugInfo and
 * the progress methods. setBinding must have run before setupScreenTransitions,
 * setupClickListeners or showEnvironments use the binding. selectedIndex ties the spinner's
 * starting position to the current build type, so the first selection event does not reapply an
 * environment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation

import adapter2.ModelAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.messaging.FirebaseMessaging
import app.config2.AppConfigProvider
import app.databinding.SpinnerListBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursDateHelper
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager
import java.io.InputStream
import java.util.Locale
import java.util.Properties
import javax.inject.Inject
import app.basket.NameValuePair
import timber.log.Timber
import app.ui.IconButtonViewModel

class DebugInformationFragment :
  BaseHiltDebugInformationFragment<SpinnerListBinding>(),
  DebugInformationView {
  /**
   * Supplied through setBinding rather than inflated here.
   */
  private lateinit var binding: SpinnerListBinding
  /**
   * Created on first access in setupScreenTransitions. The same instance later receives the models
   * from showEntries.
   */
  private val adapter by lazy { ModelAdapter() }

  @Inject
  lateinit var presenter: DebugInformationPresenter

  override fun getLayoutResId(): Int = R.layout.spinner_list

  override fun getBasePresenter(): BasePresenter<*, *> = presenter

  private val environments = arrayOf("TEST1", "TEST2", "QA1", "QA2", "HOTFIX", "MOCK", "PROD")
  /**
   * Holds the spinner position of the current build type, or -1 when there is no position to skip.
   */
  private var selectedIndex = -1

  override fun showEnvironments(environmentList: Array<String>) {
    val list = environmentList.toList()
    // The build type is uppercased before the lookup. For example, "qa1" becomes "QA1", which is
    // index 2 if the list matches the array above. A build type that is not in the list gives -1.
    selectedIndex = list.indexOf(AppConfigProvider.getInstance().getBUILD_TYPE().uppercase(Locale.getDefault()))

    // Set up the spinner
    val spinnerAdapter =
      ArrayAdapter(
        requireContext(),
        android.R.layout.simple_spinner_item,
        environmentList,
      )
    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    binding.spinner.adapter = spinnerAdapter
    // The listener is attached afterwards, but a Spinner still reports its selection after layout,
    // so the guard below must absorb that first call.
    binding.spinner.setSelection(selectedIndex, false) // Default select
    binding.spinner.onItemSelectedListener =
      object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
          parent: AdapterView<*>?,
          view: View?,
          position: Int,
          id: Long,
        ) {
          // Ignores the position of the current build type, which stops the initial callback from
          // reapplying the active environment.
          if (selectedIndex == position) {
            return
          }
          try {
            // Read properties file.
            val stream: InputStream? =
              context
                ?.assets
                ?.open("Environment.properties")
            val properties = Properties()
            // use closes the stream after the properties are loaded.
            stream.use { properties.load(it) }

            presenter.applyEnvironment(environmentList[position], properties)
            // Cleared after a successful apply, so any later pick, even the same position, is
            // applied again.
            selectedIndex = -1
          } catch (e: Exception) {
            // Any failure while opening, reading or applying is logged and swallowed. The spinner
            // keeps showing the new position.
            Timber.e(e, "Could not apply environment")
          }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) { /* Nothing to select */ }
      }
  }

  fun clearOtsData() {
    // Uses the application context rather than the fragment's, so the call does not hold the
    // activity.
    OneTrustManager
      .getSdk(
        requireContext().applicationContext,
      ).clearOTSDKData()
  }

  override fun showDebugInfo(info: String) {
    // When the fragment is detached, context is null, so nothing is copied and no toast appears.
    context?.let { ctx ->
      val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      clipboard.setPrimaryClip(ClipData.newPlainText("App info", info))
      Toast.makeText(ctx, getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
    }
  }

  override fun onReadyToDisplay() {
    val appName = getString(R.string.app_name)
    val lastSyncTimestamp = OpeningHoursDateHelper.formatTimestampHours("1741688821577")
    val baseUrl = AppConfigProvider.getInstance().getBaseUrl()
    val manufacturer = Build.MANUFACTURER
    val deviceModel = Build.MODEL
    val androidApiVersion = Build.VERSION.SDK_INT
    val appLanguage = Locale.getDefault().toString()

    // The package name, version name and version number are passed as literals rather than read
    // from the installed package.
    presenter.populateDebugInfo(
      appName,
      "com.example.shopapp",
      "4.4.8",
      151227572,
      lastSyncTimestamp,
      baseUrl,
      manufacturer,
      deviceModel,
      androidApiVersion,
      appLanguage,
      environments,
    )
    // The token arrives after populateDebugInfo has run and is added only on success. A failed
    // token request adds nothing.
    FirebaseMessaging
      .getInstance()
      .getToken()
      .addOnSuccessListener { token ->
        presenter.addFirebaseToken(
          token,
        )
      }
  }

  override fun setupScreenTransitions() {
    super.setupScreenTransitions()
    binding.itemList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    binding.itemList.adapter = adapter
    // The title combines the uppercased build type and the section title, for example "QA1 "
    // followed by the debug info title.
    setToolbarViewModel(
      IconButtonViewModel
        .builder()
        .setBackgroundColor(R.color.deep_seabed_default)
        .setLeftIcon(
          R.drawable.ic_debug_info,
          getString(R.string.cd_toolbar_debug_info),
        ).setRightIcon(
          R.drawable.ic_share,
          "",
        ).setTextColor(R.color.highlight_default)
        .setButtonText(
          AppConfigProvider
            .getInstance()
            .getBUILD_TYPE()
            .uppercase(Locale.getDefault()) + " " + getString(R.string.section_title_debug_info),
        ).build(),
    )
  }

  override fun hasCustomBackHandling(): Boolean = true

  override fun showEntries(models: List<NameValuePair>) {
    adapter.setModels(models)
  }

  override fun setBinding(binding: SpinnerListBinding) {
    this.binding = binding
  }

  override fun showProgress() {
    setLoading(true)
  }

  override fun hideProgress() = setLoading(false)

  override fun setupClickListeners() {
    super.setupClickListeners()
    // Only the secondary icon action is overridden, and it asks the presenter to share the debug
    // info.
    setToolbarActions(
      object : ToolbarActions() {
        override fun onSecondaryIconClick() {
          presenter.shareDebugInfo()
        }
      },
    )
    // The action button passes straight to the presenter's health-check toggle.
    binding.actionButton.setOnClickListener(::onActionClick)
  }

  private fun onActionClick(@Suppress("UNUSED_PARAMETER") view: View) {
    presenter.toggleHybrisHealthCheck()
  }

  companion object
}
