package com.zalvelia.vtt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.common.text.codec.strings.StringDecoder
import app.context.showMessage
import app.model.callback.PageNavigator as DatePickerHelper
import app.model.callback.DateUtil
import app.main.ui.databinding.DateTimeToggleBinding
import app.picker.wheel.view.AppEntry
import com.android.rich.mean.battery.R
import java.text.ParseException
import java.util.Calendar
import java.util.Date

/**
 *  DateTimeToggleView - 日期选择和开关控件
 *  ( DateTimeToggleView - Date Picker and Toggle Component )
 *  该控件包含一个日期选择器和一个开关，可以显示和选择日期，并根据开关状态更新选择器。
 *  This view contains a date picker and a toggle switch that displays and selects dates, and updates the picker based on the toggle state.
 */
class DateTimeToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     *  绑定视图数据的变量
     *  (Binding variable for view data)
     */
    private val binding: DateTimeToggleBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.aa3,
        this,
        true
    )

    companion object {
        /**
         * 表示清除时间的常量
         * (Constant indicating cleared time)
         */
        const val NO_TIME = -1L
    }

    /**
     * 时间选择回调函数的定义
     * (Definition of time selection callback function)
     */
    private var clickCallback: (Long) -> Unit = {}

    /**
     * 当前选中的日期
     * (Current selected date)
     */
    private var selectedDate: Date = Date()

    /**
     * 切换目标视图
     * (Toggle target view)
     */
    private var toggleTarget: View? = null

    init {
        // 设置标题和星期几
        // ( Set the title and the day of the week )
        binding.titleText.text = "${DateUtil.formatNow()}${DateUtil.getTodayWeekDay()}"
        // 添加点击监听
        // ( Add click listener )
        binding.clearButton.setOnClickListener { clickCallback(NO_TIME) }
        binding.toggleButton.setOnClickListener {
            // 检查所选时间是否早于当前时间
            // ( Check if the selected time is earlier than the current time )
            if (selectedDate.time - Date().time < 0) {
                showMessage(StringDecoder.decode(byteArrayOf(), 88))
            } else {
                clickCallback(selectedDate.time)
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            setupDatePicker()
        }
    }

    /**
     * 设置复选框状态
     * (Set checkbox state)
     * @param state 复选框状态 (Checkbox state)
     */
    fun setCheckBoxState(state: Boolean = false) {
        binding.toggle.isChecked = state
    }

    /**
     * 设置时间选择回调函数
     * (Set time selection callback function)
     * @param callback 时间选择回调函数 (Time selection callback function)
     */
    fun setClickCallback(callback: (Long) -> Unit) {
        this.clickCallback = callback
    }

    /**
     * 设置日期选择器
     * (Setup date picker)
     */
    private fun setupDatePicker() {
        val calendar = Calendar.getInstance()
        val pickerView = DatePickerHelper.createPicker(
            context,
            calendar,
            binding.pickerContainer,
            { toggleTarget = it },
            { selectedDate = it }
        )

        // 添加复选框监听器
        // ( Add checkbox listener )
        binding.toggle.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                val targetState = !pickerView.entry.enabled
                try {
                    val currentCal = Calendar.getInstance().apply {
                        time = AppEntry.DATE_FORMAT.parse(pickerView.entry.dateText())
                    }
                    val year = currentCal.get(Calendar.YEAR)
                    val month = currentCal.get(Calendar.MONTH)
                    val day = currentCal.get(Calendar.DAY_OF_MONTH)
                    val hour = currentCal.get(Calendar.HOUR_OF_DAY)
                    val minute = currentCal.get(Calendar.MINUTE)
                    val second = currentCal.get(Calendar.SECOND)

                    pickerView.entry.apply {
                        enabled = targetState
                        pickerView.config.apply {
                            applyConfig(
                                this.yearLabel, this.monthLabel, this.dayLabel,
                                this.hourLabel, this.minuteLabel, this.secondLabel
                            )
                        }
                        setDateTime(year, month, day, hour, minute, second)
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                toggleTarget?.let {
                    DatePickerHelper.setChildWeights(
                        it,
                        firstWeight = if (isChecked) 1.5f else 1.0f,
                        secondWeight = if (isChecked) 1.0f else 1.1f
                    )
                }
                pickerView.hide()
            }
        }
    }
}
