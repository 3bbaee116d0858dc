// Made-up land records for the stand-in land-record site (LandRecordSite), used by the start and the tests.
// Loads /site-data.txt from the class path; the line format is described at the top of that file.
package site;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class SiteData {
    record District(String id, String name) {}
    record Tehsil(String id, String districtId, String name) {}
    record Village(String id, String tehsilId, String name, String ri, String halka) {}
    record Owner(String id, String villageId, String name) {}
    record Khasra(String id, String villageId, String number, String area, String khata, List<String> ownerIds) {}

    final Map<String, District> districts = new LinkedHashMap<>();
    final Map<String, Tehsil> tehsils = new LinkedHashMap<>();
    final Map<String, Village> villages = new LinkedHashMap<>();
    final Map<String, Owner> owners = new LinkedHashMap<>();
    final Map<String, Khasra> khasras = new LinkedHashMap<>();

    static SiteData load() {
        SiteData d = new SiteData();
        Set<String> ids = new HashSet<>();
        try (InputStream in = SiteData.class.getResourceAsStream("/site-data.txt")) {
            if (in == null) throw new IllegalStateException("/site-data.txt not on the class path");
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = r.readLine()) != null; ) {
                if (line.isBlank() || line.startsWith("#")) continue;
                String[] f = line.split("\t", -1);
                if (!ids.add(f[1])) throw new IllegalStateException("duplicate id: " + line);
                switch (f[0]) {
                    case "D" -> d.districts.put(f[1], new District(f[1], f[2]));
                    case "T" -> d.tehsils.put(f[1], new Tehsil(f[1], f[2], f[3]));
                    case "V" -> d.villages.put(f[1], new Village(f[1], f[2], f[3], f[4], f[5]));
                    case "O" -> d.owners.put(f[1], new Owner(f[1], f[2], f[3]));
                    case "K" -> d.khasras.put(f[1], new Khasra(f[1], f[2], f[3], f[4], f[5], Arrays.asList(f[6].split(","))));
                    default -> throw new IllegalStateException("unknown kind: " + line);
                }
            }
        } catch (IOException | ArrayIndexOutOfBoundsException e) {
            throw new IllegalStateException("cannot read /site-data.txt", e);
        }
        return d;
    }

    static <T> List<T> where(Map<String, T> m, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : m.values()) if (p.test(t)) out.add(t);
        return out;
    }

    List<Khasra> khasrasOfOwner(String ownerId) {
        return where(khasras, k -> k.ownerIds().contains(ownerId));
    }
}
