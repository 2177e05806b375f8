package cn.talvoza.study.data.remote;

import cn.talvoza.study.data.net.ApiResponses;

import e.b.c_2;
import e.b.e_2;
import e.b.o;

public interface CcApi {

    /**
     * Returns the same response type as the recommend list, so both share parsing.
     */
    @e_2
    @o(a = "WeiKe_CC_V1")
    e.b_2<ApiResponses.MicroCourseResponse> fetchCc(@c_2(a = "userid") String userId);

}
