/*
 * Shows three linked wheels for choosing a province, a city and an area, filled from a JSON asset
 * that is read once while the view is built. loadAddressData parses the asset into a province list
 * plus two maps keyed by parent id. updateProvinceData, updateCityData and updateAreaData then
 * cascade, each refilling the next wheel and defaulting to its first entry. Wheel handlers update
 * the selected fields and report all three to the listener. The initial load runs in init, before
 * any listener can be set, so those first defaults are not reported and can only be read through
 * getSelectedAddress.
 */
package com.quarovik.basemodel.view.city

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarovik.basemodel.R
import java.io.BufferedReader
import java.io.InputStreamReader

class AddressSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // 选中的省市区数据
    private var selectedProvince: AddressBean? = null
    private var selectedCity: AddressBean? = null
    private var selectedArea: AddressBean? = null

    // 数据列表
    private var provinceData: List<AddressBean> = emptyList()
    /**
     * Maps a province id to its cities in JSON order, each carrying that province id as parentId.
     */
    private val cityData: MutableMap<String, List<AddressBean>> = LinkedHashMap()
    /**
     * Maps a city id to its districts; if two cities share an id, the one parsed later replaces
     * the earlier list.
     */
    private val areaData: MutableMap<String, List<AddressBean>> = LinkedHashMap()

    // 回调接口
    interface OnAddressSelectedListener {
        fun onAddressSelected(province: AddressBean?, city: AddressBean?, area: AddressBean?)
    }

    private var onAddressSelectedListener: OnAddressSelectedListener? = null

    // 滚轮控件
    private val provinceWheel: WheelView
    private val cityWheel: WheelView
    private val areaWheel: WheelView
    private val tvConfirm: TextView

    /**
     * The views must be found before initView attaches handlers and before loadAddressData fills
     * the wheels.
     */
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_address_selector, this, true)

        provinceWheel = findViewById(R.id.provinceWheel)
        cityWheel = findViewById(R.id.cityWheel)
        areaWheel = findViewById(R.id.areaWheel)
        tvConfirm = findViewById(R.id.tv_cc)

        initView()
        loadAddressData()
    }

    /**
     * Each handler treats index as a position in the list last passed to that wheel's setItems.
     */
    private fun initView() {
        // 设置滚轮选择监听
        provinceWheel.onItemSelectedListener = { index ->
            selectedProvince = provinceData[index]
            updateCityData()
            updateAreaData()
            notifyAddressChanged()
        }

        // Confirming only hides the selector; it does not call the listener.
        tvConfirm.setOnClickListener {
            visibility = View.GONE
        }

        // selectedCity becomes null when no province is selected or the province has no entry in
        // cityData.
        cityWheel.onItemSelectedListener = { index ->
            selectedCity = selectedProvince?.let { province ->
                cityData[province.id]?.get(index)
            }
            updateAreaData()
            notifyAddressChanged()
        }

        areaWheel.onItemSelectedListener = { index ->
            selectedArea = selectedCity?.let { city ->
                areaData[city.id]?.get(index)
            }
            notifyAddressChanged()
        }
    }

    // 加载JSON数据
    private fun loadAddressData() {
        // Any failure, such as a missing asset or malformed JSON, is only printed, so the wheels
        // stay empty and every selection stays null.
        try {
            val inputStream = context.assets.open("city_data.json")
            val json = BufferedReader(InputStreamReader(inputStream)).use { it.readText() }

            // Gson fills Root by field name, so the JSON needs provinces, cities and districts
            // keys, each entry with name and id.
            val root = Gson().fromJson<Root>(json, object : TypeToken<Root>() {}.type)

            // 解析省份
            provinceData = root.provinces.map { AddressBean(it.id, it.name, null) }

            // 解析城市和区域
            root.provinces.forEach { province ->
                cityData[province.id] = province.cities.map {
                    AddressBean(it.id, it.name, province.id)
                }

                // Looks each city up again in province.cities to reach its districts; a province
                // p1 holding city c1 with districts d1 and d2 gives areaData["c1"] = [d1, d2],
                // each with parentId "c1".
                cityData[province.id]?.forEach { city ->
                    areaData[city.id] = province.cities.find { it.id == city.id }?.districts?.map {
                        AddressBean(it.id, it.name, city.id)
                    } ?: emptyList()
                }
            }

            // Runs only after both maps are complete, because the cascade reads cityData and
            // areaData.
            updateProvinceData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With no provinces the wheel gets an empty list and every selection stays null.
     */
    private fun updateProvinceData() {
        provinceWheel.setItems(provinceData.map { it.name })
        if (provinceData.isNotEmpty()) {
            provinceWheel.setSelected(0)
            selectedProvince = provinceData[0]
            updateCityData()
        }
    }

    /**
     * With no selected province nothing changes, and the city wheel keeps its previous items.
     */
    private fun updateCityData() {
        selectedProvince?.let { province ->
            val cities = cityData[province.id] ?: emptyList()
            cityWheel.setItems(cities.map { it.name })
            if (cities.isNotEmpty()) {
                cityWheel.setSelected(0)
                selectedCity = cities[0]
                updateAreaData()
            } else {
                selectedCity = null
                areaWheel.setItems(emptyList())
                selectedArea = null
            }
        }
    }

    /**
     * A null city clears the area wheel and the area selection.
     */
    private fun updateAreaData() {
        selectedCity?.let { city ->
            val areas = areaData[city.id] ?: emptyList()
            areaWheel.setItems(areas.map { it.name })
            if (areas.isNotEmpty()) {
                areaWheel.setSelected(0)
                selectedArea = areas[0]
            } else {
                selectedArea = null
            }
        } ?: run {
            areaWheel.setItems(emptyList())
            selectedArea = null
        }
    }

    private fun notifyAddressChanged() {
        onAddressSelectedListener?.onAddressSelected(
            selectedProvince,
            selectedCity,
            selectedArea
        )
    }

    fun setOnAddressSelectedListener(listener: OnAddressSelectedListener) {
        onAddressSelectedListener = listener
    }

    // 数据实体类
    data class AddressBean(
        val id: String,
        val name: String,
        val parentId: String?
    )

    // 获取当前选中的省市区信息
    fun getSelectedAddress(): AddressInfo {
        /**
         * Returns the current references, any of which may be null.
         */
        return AddressInfo(selectedProvince, selectedCity, selectedArea)

    }

    // JSON解析数据结构
    data class Root(val provinces: List<Province>)
    data class Province(val name: String, val id: String, val cities: List<City>)
    data class City(val name: String, val id: String, val districts: List<District>)
    data class District(val name: String, val id: String)

    // 省市区信息封装类
    data class AddressInfo(
        val province: AddressBean?,
        val city: AddressBean?,
        val area: AddressBean?
    )
}
