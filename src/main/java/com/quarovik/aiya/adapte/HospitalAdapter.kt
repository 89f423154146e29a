/*
 * Lists stores via BaseAdapter, matched by id and compared with equals; bind gives each row's
 * layout the store.
 */
package com.quarovik.aiya.adapte

import com.quarovik.aiya.R
import com.quarovik.aiya.bean.StoreBean
import com.quarovik.aiya.databinding.ItemHospitalBinding
import com.quarovik.basemodel.adapter.BaseAdapter
import com.quarovik.basemodel.adapter.createDiffCallback

class HospitalAdapter : BaseAdapter<StoreBean.Result, ItemHospitalBinding>(
    R.layout.item_hospital,
    createDiffCallback(
        itemsTheSame = { old, new -> old.id == new.id },
        contentsTheSame = { old, new -> old == new }
    )
) {

    override fun bind(
        binding: ItemHospitalBinding,
        item: StoreBean.Result,
        position: Int
    ) {
        // 绑定数据到 ViewBinding
        binding.result = item
        // Evaluates bindings immediately rather than on the next frame, so the row is measured
        // with this store's data.
        binding.executePendingBindings()
    }
}
