package adapter

import app.paging.PagingItemType
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerElement

/** One row of a list adapter: its data (a ManufacturerItem for item rows), its row type and, in the element list, its element. */
class AdapterItem(val data: Any?, val type: PagingItemType?, val element: ManufacturerElement?)
