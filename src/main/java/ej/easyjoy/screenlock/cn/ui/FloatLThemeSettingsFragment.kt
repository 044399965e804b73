/*
 * Shows a dialog where the user picks one of four float button themes and one of five colors, with
 * a preview image of the current pair. The stored choices are read from DataShare into two fields
 * when the view is created. Each tap on a swatch sets one field, then repaints that row's check
 * marks and the preview, which is drawn from both fields together. Nothing is saved until confirm,
 * which writes both values back under the same keys, sends the "action_float_theme_change"
 * broadcast and closes the dialog. Cancel closes it and drops the picks.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.FragmentFloatThemeSettingsBinding

class FloatLThemeSettingsFragment : DialogFragment() {
    /**
     * Set only in onCreateView, so every helper that touches it must run from onViewCreated or
     * later.
     */
    lateinit var binding : FragmentFloatThemeSettingsBinding
    /**
     * Selected theme index, 0 to 3. It starts as the stored value, changes only on swatch taps and
     * is persisted only by confirm.
     */
    private var floatButtonTheme = 0
    /**
     * Selected color index, 0 to 4, with the same lifecycle as floatButtonTheme.
     */
    private var floatButtonColor = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false, because the DialogFragment itself places the
        // returned root view in the dialog.
        binding = FragmentFloatThemeSettingsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Throws if the fragment runs without a dialog, as it does when showsDialog is false.
        val dialog = dialog!!
        val window = dialog.window
        // Replaces the window's default background with a transparent one, so only the inflated
        // layout is drawn.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val windowManager = requireActivity().windowManager
        val metrics = DisplayMetrics()
        // Fills metrics with the default display's size in pixels, which the width below is scaled
        // from.
        windowManager.defaultDisplay.getMetrics(metrics)
        val dialogWindowAttr = window.attributes
        val width = metrics.widthPixels
        // The dialog is 87.5% of the screen width, truncated toward zero: on a 1080 px wide
        // display, 1080 * 0.875 = 945 px. The height stays as the window had it.
        dialogWindowAttr.width = (width * .875).toInt()
        // Assigns the attributes back so the window applies the new width.
        window.attributes = dialogWindowAttr
    }

    /**
     * Shows the checked drawable on the swatch matching theme and the plain drawable on the other
     * three. A theme outside 0..3 leaves all four images as they were.
     */
    private fun updateThemeView(theme: Int) {
        when(theme) {
            0 -> {
                binding.floatThemeView1.setImageResource(R.drawable.float_button_theme_1_checked)
                binding.floatThemeView2.setImageResource(R.drawable.float_button_theme_2)
                binding.floatThemeView3.setImageResource(R.drawable.float_button_theme_3)
                binding.floatThemeView4.setImageResource(R.drawable.float_button_theme_4)
            }
            1 -> {
                binding.floatThemeView1.setImageResource(R.drawable.float_button_theme_1)
                binding.floatThemeView2.setImageResource(R.drawable.float_button_theme_2_checked)
                binding.floatThemeView3.setImageResource(R.drawable.float_button_theme_3)
                binding.floatThemeView4.setImageResource(R.drawable.float_button_theme_4)
            }
            2 -> {
                binding.floatThemeView1.setImageResource(R.drawable.float_button_theme_1)
                binding.floatThemeView2.setImageResource(R.drawable.float_button_theme_2)
                binding.floatThemeView3.setImageResource(R.drawable.float_button_theme_3_checked)
                binding.floatThemeView4.setImageResource(R.drawable.float_button_theme_4)
            }
            3 -> {
                binding.floatThemeView1.setImageResource(R.drawable.float_button_theme_1)
                binding.floatThemeView2.setImageResource(R.drawable.float_button_theme_2)
                binding.floatThemeView3.setImageResource(R.drawable.float_button_theme_3)
                binding.floatThemeView4.setImageResource(R.drawable.float_button_theme_4_checked)
            }
        }
        // The preview reads the fields, not the theme argument. Callers therefore set
        // floatButtonTheme before calling, or the preview would show the old theme.
        showFloatButton(floatButtonTheme, floatButtonColor)
    }

    /**
     * Same scheme as updateThemeView for the five color swatches. A color outside 0..4 leaves them
     * unchanged.
     */
    private fun updateColorView(color: Int) {
        when(color) {
            0 -> {
                binding.floatColorView1.setImageResource(R.drawable.float_button_color_1_checked)
                binding.floatColorView2.setImageResource(R.drawable.float_button_color_2)
                binding.floatColorView3.setImageResource(R.drawable.float_button_color_3)
                binding.floatColorView4.setImageResource(R.drawable.float_button_color_4)
                binding.floatColorView5.setImageResource(R.drawable.float_button_color_5)
            }
            1 -> {
                binding.floatColorView1.setImageResource(R.drawable.float_button_color_1)
                binding.floatColorView2.setImageResource(R.drawable.float_button_color_2_checked)
                binding.floatColorView3.setImageResource(R.drawable.float_button_color_3)
                binding.floatColorView4.setImageResource(R.drawable.float_button_color_4)
                binding.floatColorView5.setImageResource(R.drawable.float_button_color_5)
            }
            2 -> {
                binding.floatColorView1.setImageResource(R.drawable.float_button_color_1)
                binding.floatColorView2.setImageResource(R.drawable.float_button_color_2)
                binding.floatColorView3.setImageResource(R.drawable.float_button_color_3_checked)
                binding.floatColorView4.setImageResource(R.drawable.float_button_color_4)
                binding.floatColorView5.setImageResource(R.drawable.float_button_color_5)
            }
            3 -> {
                binding.floatColorView1.setImageResource(R.drawable.float_button_color_1)
                binding.floatColorView2.setImageResource(R.drawable.float_button_color_2)
                binding.floatColorView3.setImageResource(R.drawable.float_button_color_3)
                binding.floatColorView4.setImageResource(R.drawable.float_button_color_4_checked)
                binding.floatColorView5.setImageResource(R.drawable.float_button_color_5)
            }
            4 -> {
                binding.floatColorView1.setImageResource(R.drawable.float_button_color_1)
                binding.floatColorView2.setImageResource(R.drawable.float_button_color_2)
                binding.floatColorView3.setImageResource(R.drawable.float_button_color_3)
                binding.floatColorView4.setImageResource(R.drawable.float_button_color_4)
                binding.floatColorView5.setImageResource(R.drawable.float_button_color_5_checked)
            }
        }
        // Like the theme row, this redraws the preview from the fields, so floatButtonColor must
        // already hold the new value.
        showFloatButton(floatButtonTheme, floatButtonColor)
    }

    /**
     * Picks the preview drawable float_button_center_<theme+1>_<color+1>. For example, theme 2
     * with color 4 gives float_button_center_3_5. A pair outside 0..3 and 0..4 matches no branch,
     * so the preview keeps its previous image.
     */
    private fun showFloatButton(theme: Int, color: Int) {
        when(theme) {
            0 -> {
                when(color) {
                    0 -> {
                        binding.floatButtonView.setImageResource(R.drawable.float_button_center_1_1)
                    }
                    1 -> {
                        binding.floatButtonView.setImageResource(R.drawable.float_button_center_1_2)
                    }
                    2 -> {
                        binding.floatButtonView.setImageResource(R.drawable.float_button_center_1_3)
                    }
                    3 -> {
                        binding.floatButtonView.setImageResource(R.drawable.float_button_center_1_4)
                    }
                    4 -> {
                        binding.floatButtonView.setImageResource(R.drawable.float_button_center_1_5)
                    }
                }
            }
            1 -> {
                when(color) {
                    0 -> {
                        binding.floatButtonView.setImageResource(R.drawable.float_button_center_2_1)
                    }
                    1 -> {
                        binding.floatButtonView.setImageResource(R.drawable.float_button_center_2_2)
                    }
                    2 -> {
                        binding.floatButtonView.setImageResource(R.drawable.float_button_center_2_3)
                    }
                    3 -> {
                        binding.floatButtonView.setImageResource(R.drawable.float_button_center_2_4)
                    }
                    4 -> {
                        binding.floatButtonView.setImageResource(R.drawable.float_button_center_2_5)
                    }
                }
            }
            2 -> {
                when(color) {
                    0 -> {
                        binding.floatButtonView.setImageResource(R.drawable.float_button_center_3_1)
                    }
                    1 -> {
                        binding.floatButtonView.setImageResource(R.drawable.float_button_center_3_2)
                    }
                    2 -> {
                        binding.floatButtonView.setImageResource(R.drawable.float_button_center_3_3)
                    }
                    3 -> {
                        binding.floatButtonView.setImageResource(R.drawable.float_button_center_3_4)
                    }
                    4 -> {
                        binding.floatButtonView.setImageResource(R.drawable.float_button_center_3_5)
                    }
                }
            }
            3 -> {
                when(color) {
                    0 -> {
                        binding.floatButtonView.setImageResource(R.drawable.float_button_center_4_1)
                    }
                    1 -> {
                        binding.floatButtonView.setImageResource(R.drawable.float_button_center_4_2)
                    }
                    2 -> {
                        binding.floatButtonView.setImageResource(R.drawable.float_button_center_4_3)
                    }
                    3 -> {
                        binding.floatButtonView.setImageResource(R.drawable.float_button_center_4_4)
                    }
                    4 -> {
                        binding.floatButtonView.setImageResource(R.drawable.float_button_center_4_5)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These keys are the same ones confirm writes, so reopening the dialog shows the last
        // confirmed pair.
        floatButtonTheme = DataShare.getValue("float_button_theme")
        floatButtonColor = DataShare.getValue("float_button_color")
        // Both fields are loaded before either update runs, so each of the two preview redraws
        // uses the stored pair and not a half-updated one.
        updateThemeView(floatButtonTheme)
        updateColorView(floatButtonColor)

        // Each theme listener assigns the field first because updateThemeView draws the preview
        // from the field.
        binding.floatThemeView1.setOnClickListener {
            floatButtonTheme = 0
            updateThemeView(0)
        }
        binding.floatThemeView2.setOnClickListener {
            floatButtonTheme = 1
            updateThemeView(1)
        }
        binding.floatThemeView3.setOnClickListener {
            floatButtonTheme = 2
            updateThemeView(2)
        }
        binding.floatThemeView4.setOnClickListener {
            floatButtonTheme = 3
            updateThemeView(3)
        }

        // Each color listener likewise assigns floatButtonColor before updateColorView redraws the
        // preview from it.
        binding.floatColorView1.setOnClickListener {
            floatButtonColor = 0
            updateColorView(0)
        }
        binding.floatColorView2.setOnClickListener {
            floatButtonColor = 1
            updateColorView(1)
        }
        binding.floatColorView3.setOnClickListener {
            floatButtonColor = 2
            updateColorView(2)
        }
        binding.floatColorView4.setOnClickListener {
            floatButtonColor = 3
            updateColorView(3)
        }
        binding.floatColorView5.setOnClickListener {
            floatButtonColor = 4
            updateColorView(4)
        }

        binding.confirmButton.setOnClickListener {
            // The values are written before the broadcast is sent, so a receiver that reads these
            // keys when the broadcast arrives gets the new pair.
            DataShare.putValue("float_button_theme", floatButtonTheme)
            DataShare.putValue("float_button_color", floatButtonColor)
            val intent = Intent()
            intent.action = "action_float_theme_change"
            // The intent carries only the action and no extras, so receivers must read the chosen
            // theme and color from DataShare themselves.
            requireActivity().sendBroadcast(intent)
            dismiss()
        }

        // Closes without writing to DataShare, so any taps made in this session are discarded.
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }
}
