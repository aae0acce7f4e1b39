/*
 * Pages messages from FeedbackApi.findMessage. Each load sends the page key as pageNum and the
 * load size as pageSize.
 */
package app.mine.fetch

import api.FeedbackApi
import com.ralveza.pagehelper.PageSource
import com.ralveza.pagehelper.SimplePageSource
import com.valralix.mine.model.MessageBean
import app.ui.net.ApiClient

class MessagePagerSrc : SimplePageSource<Long, MessageBean>() {

    override suspend fun load(param: PageSource.PageParam<Long, Unit>): PageSource.PageResult<Long, MessageBean> {
        val map = HashMap<String, Any>()
        map["pageNum"] = param.key
        map["pageSize"] = param.loadSize
        val bean = ApiClient.create(FeedbackApi::class.java).findMessage(map)
        // There is no previous key. The next key is nextPage only while isHasNextPage is true;
        // otherwise it is null, which ends paging.
        return PageSource.PageResult(bean, null, if (bean.isHasNextPage) bean.nextPage else null)
    }
}
