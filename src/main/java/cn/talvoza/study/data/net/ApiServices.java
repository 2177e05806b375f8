package cn.talvoza.study.data.net;

import cn.talvoza.study.data.remote.CcApi;
import cn.talvoza.study.data.remote.FileApi;
import cn.talvoza.study.data.remote.RecommendApi;
import cn.talvoza.study.data.remote.StudyApi;

/**
 * Combines all remote API services.
 */

public interface ApiServices extends RecommendApi, CcApi, StudyApi, FileApi {
}
