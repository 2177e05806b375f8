package cn.talvoza.study.data.remote;

import c.ad;

import e.b.f;
import e.b.w;
import e.b.x;

public interface FileApi {

    /**
     * No fixed path is given, so the target comes entirely from the fileUrl argument.
     */
    @f
    @w
    e.b_2<ad> downloadFile(@x String fileUrl);

}
