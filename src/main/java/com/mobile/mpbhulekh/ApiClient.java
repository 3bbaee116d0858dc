package com.mobile.mpbhulekh;

import f.d0;
import f.s;

import i.d_2;
import i.u;
import i.z.c_2;
import i.z.o;
import i.z.y;

import java.util.concurrent.TimeUnit;

/**
 * Caches a single ApiService in a static field after the first call builds it.
 */
public class ApiClient {
    private static String baseUrl = "https://mpbhulekh.gov.in";
    private static ApiService apiService;

    public static ApiService getApiService() {
        if (apiService == null) {
            // This pool is handed to the client builder below.
            s connectionPool = new s();
            connectionPool.j(3);
            d0 client =
                    new d0.b_2()
                            .c(null)
                            .d(10L, TimeUnit.SECONDS)
                            .g(10L, TimeUnit.SECONDS)
                            .f(100L, TimeUnit.SECONDS)
                            .e(connectionPool)
                            .b();

            apiService =
                    new u.b_2()
                            .b(baseUrl)
                            .f(client)
                            .a(
                                    new PlainTextConverterFactory())
                            .d()
                            .b(ApiService.class);
        }
        return apiService;
    }

    public interface ApiService {
        @i.z.f_2
        d_2<String> fetchUrl(@y String url);

        /**
         * Form posts with a fixed form-encoded Content-Type. The Cookie header value is supplied
         * by the caller on every request.
         */
        @i.z.e_2
        @i.z.k("Content-Type: application/x-www-form-urlencoded")
        @o("/tehsilFrmDistrict.do")
        d_2<String> fetchTehsils(
                @i.z.i_2("Cookie") String cookie,
                @c_2("districtId") String districtId,
                @c_2("isMigrated") String isMigrated);

        @i.z.f_2
        d_2<String> fetchUrlWithCookie(
                @y String url, @i.z.i_2("Cookie") String cookie);

        /**
         * Needs both the tehsil and the district id. The owner and khasra calls below also take
         * the ids of every level above.
         */
        @i.z.e_2
        @i.z.k("Content-Type: application/x-www-form-urlencoded")
        @o("/villageFrmTehsil.do")
        d_2<String> fetchVillages(
                @i.z.i_2("Cookie") String cookie,
                @c_2("tehsilId") String tehsilId,
                @c_2("districtId") String districtId,
                @c_2("isMigrated") String isMigrated);

        @i.z.e_2
        @i.z.k("Content-Type: application/x-www-form-urlencoded")
        @o("/ownerListFrmLgdCode.do")
        d_2<String> fetchOwnerList(
                @i.z.i_2("Cookie") String cookie,
                @c_2("villageId") String villageId,
                @c_2("tehsilId") String tehsilId,
                @c_2("districtId") String districtId,
                @c_2("selectType") String selectType);

        @i.z.e_2
        @i.z.k("Content-Type: application/x-www-form-urlencoded")
        @o("/khasraPlotFromOwner.do")
        d_2<String> fetchKhasraPlotsByOwner(
                @i.z.i_2("Cookie") String cookie,
                @c_2("ownerId") String ownerId,
                @c_2("villageId") String villageId,
                @c_2("tehsilId") String tehsilId,
                @c_2("districtId") String districtId);

        /**
         * Takes the same ids as fetchOwnerList, plus isMigrated and flag form fields.
         */
        @i.z.e_2
        @i.z.k("Content-Type: application/x-www-form-urlencoded")
        @o("/khasraPlotFromVillage.do")
        d_2<String> fetchKhasraPlots(
                @i.z.i_2("Cookie") String cookie,
                @c_2("villageId") String villageId,
                @c_2("tehsilId") String tehsilId,
                @c_2("districtId") String districtId,
                @c_2("selectType") String selectType,
                @c_2("isMigrated") String isMigrated,
                @c_2("flag") String flag);
    }
}
