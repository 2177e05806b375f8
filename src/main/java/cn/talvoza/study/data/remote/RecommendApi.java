package cn.talvoza.study.data.remote;

import cn.talvoza.study.data.net.ApiResponses;

import e.b.o;

public interface RecommendApi {

    /**
     * Takes no arguments, unlike the other endpoints, which send a user id.
     */
    @o(a = "YouShiAPI_Common_Recommand_WeiKe_List_V1")
    e.b_2<ApiResponses.MicroCourseResponse> getRecommendList();

}
