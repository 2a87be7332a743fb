/*
 * Declares the app's Retrofit API, where each method maps to one relative POST path. Calling a
 * method only builds a Call: the caller must execute or enqueue it, and the JSON reply is then
 * converted into the method's declared bean. Most methods send form-encoded @Field values; others
 * put every value in the URL query, and the upload methods pair query text with multipart file
 * parts. Methods that take a token take it as their first argument. Several paths are declared
 * more than once with different return types, so the method a caller picks decides how the same
 * kind of reply is parsed.
 */
package com.user.quchelian.qcl.http;

import com.user.quchelian.qcl.bean.CZ_GZbean;
import com.user.quchelian.qcl.bean.DD_LBbean;
import com.user.quchelian.qcl.bean.DLSPbean;
import com.user.quchelian.qcl.bean.DL_DD_LBbean;
import com.user.quchelian.qcl.bean.DL_SQbean;
import com.user.quchelian.qcl.bean.DL_XDbean;
import com.user.quchelian.qcl.bean.FL_SPbean;
import com.user.quchelian.qcl.bean.FX_EWMbean;
import com.user.quchelian.qcl.bean.GGbean;
import com.user.quchelian.qcl.bean.GWC_LBbean;
import com.user.quchelian.qcl.bean.GWC_SCbean;
import com.user.quchelian.qcl.bean.GWC_SLbean;
import com.user.quchelian.qcl.bean.GWC_XDbean;
import com.user.quchelian.qcl.bean.HQ_CSLB_Citybean;
import com.user.quchelian.qcl.bean.HQ_CSLB_regionbean;
import com.user.quchelian.qcl.bean.HQ_CSLBbean;
import com.user.quchelian.qcl.bean.HQ_DL_LBbean;
import com.user.quchelian.qcl.bean.HQ_MR_DZbean;
import com.user.quchelian.qcl.bean.HQ_PSFbean;
import com.user.quchelian.qcl.bean.HQ_SJ_XQbean;
import com.user.quchelian.qcl.bean.HQ_YHXXbean;
import com.user.quchelian.qcl.bean.HTML_DZbean;
import com.user.quchelian.qcl.bean.JR_GWCbean;
import com.user.quchelian.qcl.bean.LBTBean;
import com.user.quchelian.qcl.bean.LL_LBbean;
import com.user.quchelian.qcl.bean.LOGINbean;
import com.user.quchelian.qcl.bean.PayAliBean;
import com.user.quchelian.qcl.bean.QC_PPbean;
import com.user.quchelian.qcl.bean.QC_XHbean;
import com.user.quchelian.qcl.bean.QC_ZXHbean;
import com.user.quchelian.qcl.bean.QX_DL_DDbean;
import com.user.quchelian.qcl.bean.QX_SC_DDbean;
import com.user.quchelian.qcl.bean.RMQC_PPbean;
import com.user.quchelian.qcl.bean.SC_DD_XQbean;
import com.user.quchelian.qcl.bean.SC_DZbean;
import com.user.quchelian.qcl.bean.SC_LBbean;
import com.user.quchelian.qcl.bean.SCbean;
import com.user.quchelian.qcl.bean.SH_DZbean;
import com.user.quchelian.qcl.bean.SJ_RZbean;
import com.user.quchelian.qcl.bean.SM_RZZTbean;
import com.user.quchelian.qcl.bean.SP_TJbean;
import com.user.quchelian.qcl.bean.SP_XQbean;
import com.user.quchelian.qcl.bean.SQ_CSJMbean;
import com.user.quchelian.qcl.bean.SS_SPbean;
import com.user.quchelian.qcl.bean.SY_SP_HDbean;
import com.user.quchelian.qcl.bean.SZ_MR_DZbean;
import com.user.quchelian.qcl.bean.TJ_SH_DZbean;
import com.user.quchelian.qcl.bean.WC_DDbean;
import com.user.quchelian.qcl.bean.XG_DZbean;
import com.user.quchelian.qcl.bean.XG_XXbean;
import com.user.quchelian.qcl.bean.XH_HQ_SPbean;
import com.user.quchelian.qcl.bean.XQ_DZbean;
import com.user.quchelian.qcl.bean.XQ_XDbean;
import com.user.quchelian.qcl.bean.XX_LBbean;
import com.user.quchelian.qcl.bean.XX_SZYDbean;
import com.user.quchelian.qcl.bean.XX_WDbean;
import com.user.quchelian.qcl.bean.YZMbean;
import com.user.quchelian.qcl.bean.ZBDLbean;
import com.user.quchelian.qcl.bean.ZFLbean;
import com.user.quchelian.qcl.bean.ZIFLbean;
import com.user.quchelian.qcl.bean.ZJZF_DDbean;
import com.user.quchelian.qcl.bean.ZT_CSJMbean;
import com.user.quchelian.qcl.bean.ZX_CZbean;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface HttpService {
    @FormUrlEncoded
    @POST("home/user_login")
    Call<LOGINbean> goLOGIN(@Field("phone") String
                                    phone, @Field("code") String code, @Field("invitation_code") String invitation_code);

    @FormUrlEncoded
    @POST("home/code_byphone")
    Call<YZMbean> goYZM(@Field("phone") String phone);



    /**
     * lat and lng are primitive floats, so they are always sent and carry only about seven
     * significant digits: a longitude of 113.123456 goes out as roughly 113.12346. The address
     * methods below use Double instead.
     */
    @FormUrlEncoded
    @POST("home/seller_list")
    Call<ZBDLbean> goZBDL(@Field("lat") float lat, @Field("lng") float lng, @Field("type") int type, @Field("goods_id") int goodsId);

    /**
     * goDLSP, goDLSP2 and goDLSP3 build the identical request and parse into the same bean. Each
     * returned Call can run only once, so repeating a fetch needs a new call to any of them or
     * Call.clone().
     */
    @FormUrlEncoded
    @POST("home/seller_goods_list")
    Call<DLSPbean> goDLSP(@Field("type") int type);





    @FormUrlEncoded
    @POST("home/seller_goods_list")
    Call<DLSPbean> goDLSP2(@Field("type") int type);

    @FormUrlEncoded
    @POST("home/seller_goods_list")
    Call<DLSPbean> goDLSP3(@Field("type") int type);






    /**
     * Every argument is a primitive int, so all five fields are always in the body; sort and the
     * page/pageSize pair cannot be omitted and need an explicit value on each request.
     */
    @FormUrlEncoded
    @POST("goods/goods_bycar")
    Call<XH_HQ_SPbean> goXH_HQ_SP(@Field("car_id") int car_id, @Field("brand_id") int brand_id, @Field("sort") int sort, @Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("goods/goods_list")
    Call<FL_SPbean> goFL_SP(@Field("type_id") int type_id, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * token is a String field, so a null token is dropped from the body while goods_id is always
     * sent.
     */
    @FormUrlEncoded
    @POST("goods/goods_detail")
    Call<SP_XQbean> goSP_XQ(@Field("token") String token, @Field("goods_id") int goods_id);



    @FormUrlEncoded
    @POST("goods/add_shopcar")
    Call<JR_GWCbean> goJR_GWC(@Field("token") String token, @Field("p_id") int p_id, @Field("p_count") int p_count);

    /**
     * This path is declared three times with identical fields (goXQ_XD, goXQ_XD_alipay,
     * goXQ_XD_YE). Only the return type differs, so the caller must pick the method whose bean
     * matches the reply produced by the pay_type it sends.
     */
    @FormUrlEncoded
    @POST("order/create_order_bygoods")
    Call<XQ_XDbean> goXQ_XD(@Field("token") String token, @Field("p_id") int p_id, @Field("count") int count,
                            @Field("remark") String remark, @Field("pay_type") int pay_type, @Field("address_id") int address_id);

    @FormUrlEncoded
    @POST("goods/conllect_goods")
    Call<SCbean> goSC(@Field("token") String token, @Field("goods_id") int goods_id);

    @FormUrlEncoded
    @POST("goods/shopcar_goods_list")
    Call<GWC_LBbean> goGWC_LB(@Field("token") String token);

    @FormUrlEncoded
    @POST("goods/remove_shopcar")
    Call<GWC_SCbean> goGWC_SC(@Field("token") String token, @Field("pid") int pid);



    /**
     * The count travels as a String, unlike the int p_count in goJR_GWC, so the caller formats it
     * first, for example "3", and Retrofit sends it as given.
     */
    @FormUrlEncoded
    @POST("goods/change_shopcar_count")
    Call<GWC_SLbean> goGWC_SL(@Field("token") String token, @Field("p_id") int p_id, @Field("p_count") String p_count);

    @POST("order/create_order_byshopcar")
    Call<GWC_XDbean> goGWC_XD(@Query("token") String token, @Query("dataStr") String dataStr
            , @Query("address_id") int address_id, @Query("pay_type") int pay_type);
    @POST("order/create_order_byshopcar")
    Call<GWC_XDbean> goGWC_XD_YE(@Query("token") String token, @Query("dataStr") String dataStr
            , @Query("address_id") int address_id, @Query("pay_type") int pay_type);

    /**
     * home/get_city is declared three times. This one sends type and status only, while
     * goHQ_CSLB_City and goHQ_CSLB_region add father_id to scope the list and parse into their own
     * beans.
     */
    @FormUrlEncoded
    @POST("home/get_city")
    Call<HQ_CSLBbean> goHQ_CSLB(@Field("type") int type, @Field("status") int status);
    @FormUrlEncoded
    @POST("home/get_city")
    Call<HQ_CSLB_Citybean> goHQ_CSLB_City(@Field("type") int type, @Field("father_id") int father_id, @Field("status") int status);
    @FormUrlEncoded
    @POST("home/get_city")
    Call<HQ_CSLB_regionbean> goHQ_CSLB_region(@Field("type") int type, @Field("father_id") int father_id, @Field("status") int status);



    @FormUrlEncoded
    @POST("home/web_page")
    Call<HTML_DZbean> goHTML_DZ(@Field("type") int type);

    @FormUrlEncoded
    @POST("order/get_express_price")
    Call<HQ_PSFbean> goHQ_PSF(@Field("id_str") String id_str);




    @FormUrlEncoded
    @POST("home/shop_detail")
    Call<HQ_SJ_XQbean> goHQ_SJ_XQ(@Field("shop_id") int shop_id);
    @FormUrlEncoded
    @POST("home/seller_goods")
    Call<HQ_DL_LBbean> goHQ_DL_LB(@Field("seller_id") int seller_id);


    /**
     * Paged list: page, pageSize and status are primitives and always sent together. goDL_DD_LB
     * sends the same four fields to the service order list.
     */
    @FormUrlEncoded
    @POST("order/shop_order_list")
    Call<DD_LBbean> goDD_LB(@Field("token") String token, @Field("page") int page, @Field("pageSize") int pageSize,
                            @Field("status") int status);

    /**
     * Order ids are Strings throughout this interface, unlike goods and address ids, so they are
     * sent exactly as the caller holds them.
     */
    @FormUrlEncoded
    @POST("order/shop_order_detail")
    Call<SC_DD_XQbean> goSC_DD_XQ(@Field("token") String token, @Field("order_id") String order_id);


    @FormUrlEncoded
    @POST("order/finish_order")
    Call<WC_DDbean> goWC_DD(@Field("order_id" ) String order_id);


    @POST("goods/type_list")
    Call<ZIFLbean> goZIFL();

    @FormUrlEncoded
    @POST("goods/son_list")
    Call<ZFLbean> goZFL(@Field("type_id") int type_id);



    /**
     * text is a String field, so a null search text is dropped from the body; sort, page and
     * pageSize are always sent.
     */
    @FormUrlEncoded
    @POST("goods/searche_goods")
    Call<SS_SPbean> goSS_SP(@Field("text") String text, @Field("sort") int sort, @Field("page") int page, @Field("pageSize") int pageSize);
    @FormUrlEncoded
    @POST("goods/index_goods_list")
    Call<SP_TJbean> goSP_TJ(@Field("page") int page, @Field("pageSize") int pageSize);

    @POST("goods/goods_activity")
    Call<SY_SP_HDbean> goSY_SP_HD();

    @Multipart
    @POST("user/apply_shop")
    Call<SJ_RZbean> goSJ_RZ(@Query("token")  String token, @Query("lat") float lat, @Query("lng") float lng,
                            @Query("name") String name, @Part MultipartBody.Part part, @Query("realname") String realname,
                            @Query("idcard") String idcard, @Query("address") String address,
                            @Part()MultipartBody.Part id_img0,@Part()MultipartBody.Part id_img1, @Part()MultipartBody.Part yyzz_img);

    @FormUrlEncoded
    @POST("user/apply_status")
    Call<SM_RZZTbean> goSM_RZZT(@Field("token") String token, @Field("type")int type);

    /**
     * Same layout as goSJ_RZ, with six file parts and extra type and area query values; area is a
     * String here but an int in goSQ_CSJM.
     */
    @Multipart
    @POST("user/apply_seller")
    Call<DL_SQbean> goDL_SQ(@Query("token") String token,@Query("type") int type, @Query("lat")float lat, @Query("lng")float lng,
                            @Query("name") String name, @Part MultipartBody.Part part, @Query("realname") String realname,
                            @Query("idcard") String idcard, @Query("address") String address,
                            @Part() MultipartBody.Part id_img0, @Part()MultipartBody.Part id_img1,
                            @Part()MultipartBody.Part yyzz_img,
                            @Part()MultipartBody.Part other_img1, @Part()MultipartBody.Part other_img2, @Query("area") String area);


    @POST("user/recharge_list")
    Call<CZ_GZbean> goCZ_GZ();



    /**
     * user/user_recharge is declared twice with identical fields. goZX_CZ parses into ZX_CZbean
     * and goZX_CZ_alipay into PayAliBean, so the method must match the reply that the sent
     * pay_type yields.
     */
    @FormUrlEncoded
    @POST("user/user_recharge")
    Call<ZX_CZbean> goZX_CZ(@Field("token") String token, @Field("pay_type") int pay_type, @Field("recharge_id") int recharge_id);
    @FormUrlEncoded
    @POST("user/user_recharge")
    Call<PayAliBean> goZX_CZ_alipay(@Field("token") String token, @Field("pay_type") int pay_type,@Field("recharge_id") int recharge_id);


    /**
     * user/set_user_info is reached three ways. This method sends form fields with headimg as a
     * String; goXG_XX sends the image as a multipart part with its text in the query; updateName
     * sends only query values with an empty body.
     */
    @FormUrlEncoded
    @POST("user/set_user_info")//用户修改信息
    Call<SZ_MR_DZbean> goXG_YH(@Field("token") String token, @Field("name") String name, @Field("headimg") String headimg);

    @Multipart
    @POST("user/set_user_info")//用户修改信息
    Call<XG_XXbean> goXG_XX(@Query("token")String token, @Query("name")String nickname, @Part()MultipartBody.Part part);
    @POST("user/set_user_info")//用户修改昵称
    Call<XG_XXbean> updateName(@Query("token")String token,@Query("name")String name);


    @FormUrlEncoded
    @POST("user/user_info")
    Call<HQ_YHXXbean> goHQ_YHXX(@Field("token") String token);

    @FormUrlEncoded
    @POST("user/default_address")
    Call<HQ_MR_DZbean> goHQ_MR_DZ(@Field("token") String token);

    @FormUrlEncoded
    @POST("home/banner_list")
    Call<LBTBean> goLBT(@Field("position") int position);

    @FormUrlEncoded
    @POST("home/share")
    Call<FX_EWMbean> goFX_EWM(@Field("token") String token);

    @POST("goods/get_affiche")
    Call<GGbean> goGG();

    @FormUrlEncoded
    @POST("user/addressList")
    Call<SH_DZbean> goSH_DZ(@Field("token") String token);


    /**
     * All values go in the URL query. lat and lng are boxed Doubles, so Retrofit leaves a null
     * coordinate out of the query, while isDefault is a primitive int and is always sent. goXG_DZ
     * follows the same rules with address_id added.
     */
    @POST("user/addAddress")
    Call<TJ_SH_DZbean> goTJ_SH_DZ(
            @Query("token") String token,
            @Query("addr_user") String addr_user,
            @Query("addr_tel") String addr_tel,
            @Query("province") String province,
            @Query("city") String city,
            @Query("area") String area,
            @Query("lat") Double lat,
            @Query("lng") Double lng,
            @Query("addr_name") String addr_name,
            @Query("addr_detail") String addr_detail,
            @Query("isDefault") int isDefault);

    @FormUrlEncoded
    @POST("user/addressDetail")
    Call<XQ_DZbean> goXQ_DZ(@Field("token") String token, @Field("address_id") int address_id);

    @POST("user/setAddress")
    Call<XG_DZbean> goXG_DZ(
            @Query("token") String token,
            @Query("address_id") int address_id,
            @Query("addr_user") String addr_user,
            @Query("addr_tel") String addr_tel,
            @Query("province") String province,
            @Query("city") String city,
            @Query("area") String area,
            @Query("lat") Double lat,
            @Query("lng") Double lng,
            @Query("addr_name") String addr_name,
            @Query("addr_detail") String addr_detail,
            @Query("isDefault") int isDefault);

    /**
     * Sends a_id as a query value with an empty body, whereas goSC_DZ sends the same a_id name as
     * a form field. The reply shares SZ_MR_DZbean with goXG_YH.
     */
    @POST("user/setDefaultAddress")
    Call<SZ_MR_DZbean> goSZ_MR_DZ(@Query("token") String token, @Query("a_id") int a_id );

    @FormUrlEncoded
    @POST("user/removeAddress")
    Call<SC_DZbean> goSC_DZ(@Field("token") String token, @Field("a_id") int a_id);

    @POST("order/create_order_byshopcar")
    Call<PayAliBean> goGWC_XD_Ali(@Query("token") String token, @Query("dataStr") String dataStr
            , @Query("address_id") int address_id, @Query("pay_type") int pay_type);

    @FormUrlEncoded
    @POST("order/create_order_bygoods")
    Call<PayAliBean> goXQ_XD_alipay(@Field("token") String token, @Field("p_id") int p_id, @Field("count") int count,
                                    @Field("remark") String remark, @Field("pay_type") int pay_type, @Field("address_id") int address_id);


    @FormUrlEncoded
    @POST("order/create_order_bygoods")
    Call<XQ_XDbean> goXQ_XD_YE(@Field("token") String token, @Field("p_id") int p_id, @Field("count") int count,
                               @Field("remark") String remark, @Field("pay_type") int pay_type, @Field("address_id") int address_id);




    @FormUrlEncoded
    @POST("order/service_order_list")
    Call<DL_DD_LBbean> goDL_DD_LB(@Field("token") String token, @Field("page") int page, @Field("pageSize") int pageSize,
                                  @Field("status") int status);

    /**
     * order/create_order_byseller is declared three times with the same nine fields. goDL_XD and
     * goDL_XD_YE parse into DL_XDbean and goDL_XD_alipay into PayAliBean. price, lat and lng are
     * floats and are always sent; a price of 19.9 is formatted by Float.toString as "19.9" before
     * encoding.
     */
    @FormUrlEncoded
    @POST("order/create_order_byseller")
    Call<DL_XDbean> goDL_XD(@Field("token") String token, @Field("goods_id") int goods_id, @Field("price") float price,
                            @Field("pay_type") int pay_type, @Field("remark") String remark, @Field("addr_detail") String addr_detail, @Field("lat")
                                    float lat, @Field("lng") float lng, @Field("send_type") int send_type);

    @FormUrlEncoded
    @POST("order/create_order_byseller")
    Call<DL_XDbean> goDL_XD_YE(@Field("token") String token, @Field("goods_id") int goods_id, @Field("price") float price,
                            @Field("pay_type") int pay_type, @Field("remark") String remark, @Field("addr_detail") String addr_detail, @Field("lat")
                                       float lat, @Field("lng") float lng, @Field("send_type") int send_type);

    @FormUrlEncoded
    @POST("order/create_order_byseller")
    Call<PayAliBean> goDL_XD_alipay(@Field("token") String token, @Field("goods_id") int goods_id, @Field("price") float price,
                                    @Field("pay_type") int pay_type, @Field("remark") String remark, @Field("addr_detail") String addr_detail, @Field("lat")
                                            float lat, @Field("lng") float lng, @Field("send_type") int send_type);
    /**
     * Sends token and order_id to cancel_shop_order; goQX_DL_DD sends the same pair to
     * cancel_service_order.
     */
    @FormUrlEncoded
    @POST("order/cancel_shop_order")
    Call<QX_SC_DDbean> goQX_SC_DD(@Field("token") String token, @Field("order_id")String order_id);
    /**
     * order/pay_shop_order is declared three times. goZJZF_DD and goZJZF_DD_YuE are identical and
     * parse into ZJZF_DDbean, while goZJZF_DD_alipay parses the same request into PayAliBean.
     */
    @FormUrlEncoded
    @POST("order/pay_shop_order")
    Call<ZJZF_DDbean> goZJZF_DD(@Field("token") String token, @Field("order_id")String order_id, @Field("pay_type") int pay_type);
    @FormUrlEncoded
    @POST("order/pay_shop_order")
    Call<PayAliBean> goZJZF_DD_alipay(@Field("token") String token, @Field("order_id")String order_id, @Field("pay_type") int pay_type);
    @FormUrlEncoded
    @POST("order/pay_shop_order")
    Call<ZJZF_DDbean> goZJZF_DD_YuE(@Field("token") String token, @Field("order_id")String order_id, @Field("pay_type") int pay_type);
    @FormUrlEncoded
    @POST("order/cancel_service_order")
    Call<QX_DL_DDbean> goQX_DL_DD(@Field("token") String token, @Field("order_id")String order_id);



    /**
     * Paged like the order lists: page and pageSize are primitives and always sent.
     */
    @FormUrlEncoded
    @POST("user/msg_list")
    Call<XX_LBbean> goXX_LB(@Field("token") String token, @Field("page") int page, @Field("pageSize") int pageSize);


    @FormUrlEncoded
    @POST("user/read_msg")
    Call<XX_SZYDbean> goXX_SZYD(@Field("token") String token, @Field("msg_id") int msg_id);


    @FormUrlEncoded
    @POST("user/get_unread_messages")
    Call<XX_WDbean> goXX_WD(@Field("token") String token);


    /**
     * goQC_PP and goQC_PPTJ take no arguments. goQC_XH and goQC_ZXH each send a single int id to
     * their own home/ path and parse into separate beans.
     */
    @POST("home/car_brand")
    Call<QC_PPbean> goQC_PP();
    @POST("goods/hot_brand")
    Call<RMQC_PPbean> goQC_PPTJ();
    @FormUrlEncoded
    @POST("home/car_brand_type")
    Call<QC_XHbean> goQC_XH(@Field("id") int id);
    @FormUrlEncoded
    @POST("home/car_brand_son")
    Call<QC_ZXHbean> goQC_ZXH(@Field("id") int id);
    /**
     * goLL_LB and goSC_LB share the same token, page and pageSize form fields and differ only in
     * path and bean.
     */
    @FormUrlEncoded
    @POST("user/look_history")
    Call<LL_LBbean> goLL_LB(@Field("token")String token, @Field("page") int page,@Field("pageSize") int pageSize);
    @FormUrlEncoded
    @POST("user/conllect_list")
    Call<SC_LBbean> goSC_LB(@Field("token")String token, @Field("page") int page,@Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("user/city_apply_status")
    Call<ZT_CSJMbean> goZT_CSJM(@Field("token")String token);


    /**
     * The text values, phone included, go in the URL query and the two unnamed MultipartBody.Part
     * images go in the body. area is an int here, so it is always sent.
     */
    @Multipart
    @POST("user/apply_city")
    Call<SQ_CSJMbean> goSQ_CSJM(@Query("token")String token,@Query("area")int area,@Query("realname")String realname,
                                @Query("phone")String phone,@Query("idcard")String idcard,@Part()MultipartBody.Part id_card_img,@Part()MultipartBody.Part other_img);

}
