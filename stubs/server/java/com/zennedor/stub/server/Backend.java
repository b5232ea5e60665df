package com.zennedor.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's REST API: state in memory, seeded from seed.json.
 * Every answer is the envelope {"code", "msg", "data"}; code 200 = success, 401 = not logged in
 * (or logged in on another device), 400 = any other refusal, 404 = unknown endpoint.
 */
final class Backend {

    private static final Gson GSON = new Gson();
    private static final String SALT = "YOUR_SECRET_SALT";
    private static final int PAGE_SIZE = 20;
    private static final long INACTIVE_DAYS = 30;

    final JsonObject seed;
    private final Map<String, JsonObject> areas = new HashMap<>();
    private final Map<String, JsonObject> jobs = new HashMap<>();
    private final Map<String, JsonObject> companies = new LinkedHashMap<>();
    private final Map<String, JsonObject> positions = new LinkedHashMap<>();
    private final Map<String, JsonObject> courses = new LinkedHashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> accounts = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> timestamps = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 100000;

    Backend(JsonObject seed) {
        this.seed = seed;
        indexAreas(seed.getAsJsonArray("areas"), null);
        for (JsonElement e : seed.getAsJsonArray("industries")) {
            JsonObject industry = e.getAsJsonObject();
            for (JsonElement j : industry.getAsJsonArray("jobList")) {
                JsonObject job = j.getAsJsonObject().deepCopy();
                job.addProperty("industryId", s(industry, "id"));
                job.addProperty("industryName", s(industry, "name"));
                jobs.put(s(job, "id"), job);
            }
        }
        index(companies, "companies", "id");
        index(positions, "positions", "id");
        index(courses, "courses", "id");
        routes();
    }

    // ------------------------------------------------------------------ endpoints

    private void routes() {
        // common
        on("GET user/common/bootAdList", r -> seed.get("bootAds"));
        on("GET user/common/constant/list", r -> constants(r.get("type")));
        on("GET user/common/getOssInfo", r -> obj("accessKeyId", "STS." + hex(8), "accessKeySecret", hex(16),
                "securityToken", hex(32), "expiration", time(System.currentTimeMillis() + 3600_000)));
        on("GET user/common/getCode", r -> {
            JsonObject texts = seed.getAsJsonObject("sysCodes");
            String key = r.need("key");
            return texts.has(key) ? obj("codeKey", key, "codeValue", s(texts, key)) : null;
        });
        on("GET user/common/industry/allList", r -> seed.get("industries"));
        on("GET user/common/area/allList", r -> seed.get("areas"));
        on("GET user/common/area/default", r -> {
            JsonObject area = areas.get(s(seed, "defaultAreaId")).deepCopy();
            area.remove("subList");
            return area;
        });
        on("GET user/common/special/getListByType", r -> {
            JsonObject specials = seed.getAsJsonObject("specials");
            return specials.has(r.need("type")) ? specials.get(r.need("type")) : new JsonArray();
        });
        on("POST user/common/report/save", r -> save(r.user(), "report", r,
                "reasonId", "type", "content", "reason", "userId", "imgs", "source", "targetId"));
        on("GET user/common/checkUpdate", r -> seed.get("update"));

        // account
        on("GET user/account/getTimestamp", r -> {
            String ts = String.valueOf(System.currentTimeMillis());
            timestamps.put(r.need("account"), ts);
            return ts;
        });
        on("GET user/account/getMsgCode", r -> {
            String account = r.need("account");
            String ts = timestamps.remove(account);
            if (ts == null) throw new ApiError(400, "请先获取时间戳");
            if (!md5(account + ts + SALT).equalsIgnoreCase(r.need("secret"))) throw new ApiError(400, "签名错误");
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(account, code);
            return code;
        });
        on("POST user/account/login", this::login);
        on("POST user/account/logoff", r -> {
            User u = r.user();
            users.remove(u.id);
            accounts.remove(u.account);
            tokens.values().removeIf(u.id::equals);
            return null;
        });

        // userCenter: profile and resume
        on("POST user/userCenter/userInfo/perfect", this::perfect);
        on("GET user/userCenter/userInfo", r -> userInfo(r.user()));
        on("POST user/userCenter/userInfo/update", r -> {
            User u = r.user();
            for (String k : new String[]{"strength", "contactPhone", "contactWechat", "contactEmail"}) {
                if (r.p.containsKey(k)) u.info.addProperty(k, r.p.get(k));
            }
            return null;
        });
        on("GET user/userCenter/dau", r -> String.valueOf(
                System.currentTimeMillis() - r.user().lastLogin > INACTIVE_DAYS * 24 * 3600_000L));
        on("GET user/userCenter/wanted/list", r -> {
            User u = r.user();
            return u.list("wanted").stream().map(w -> wanted(u, w)).collect(Collectors.toList());
        });
        on("POST user/userCenter/wanted/save", r -> save(r.user(), "wanted", r,
                "industryId", "jobId", "salaryMax", "salaryMin", "salaryType", "type", "salaryOther"));
        on("DELETE user/userCenter/wanted/del", r -> delete(r.user(), "wanted", "id", r.need("id")));
        on("POST user/userCenter/userExp/save", r -> save(r.user(), "exp", r,
                "comName", "position", "startTime", "endTime", "content"));
        on("DELETE user/userCenter/userExp/del", r -> delete(r.user(), "exp", "id", r.need("id")));
        on("POST user/userCenter/userEdu/save", r -> save(r.user(), "edu", r,
                "schoolName", "edu", "major", "startTime", "endTime"));
        on("DELETE user/userCenter/userEdu/del", r -> delete(r.user(), "edu", "id", r.need("id")));
        on("POST user/userCenter/userCert/save", r -> save(r.user(), "cert", r, "gainTime", "name"));
        on("POST user/userCenter/userProject/save", r -> save(r.user(), "project", r,
                "name", "starttime", "endtime", "description"));
        on("POST user/userCenter/userTraining/save", r -> save(r.user(), "training", r,
                "name", "starttime", "endtime", "unit", "place", "description"));
        on("POST user/userCenter/userProve/save", r -> {
            r.need("type");
            return save(r.user(), "prove", r, "type", "circumstance", "relativesContact", "retireTime", "certificate");
        });
        on("GET user/userCenter/resume/list", r -> slice(r, r.user().list("resume")));
        on("POST user/userCenter/resume/save", r -> {
            r.need("file");
            r.need("name");
            return save(r.user(), "resume", r, "file", "name");
        });
        on("DELETE user/userCenter/resume/del", r -> delete(r.user(), "resume", "id", r.need("id")));
        on("POST user/userCenter/feedback", r -> {
            r.need("content");
            return save(r.user(), "feedback", r, "content", "imgs");
        });

        // userCenter: records
        on("GET user/userCenter/black/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : r.user().list("black")) {
                JsonObject c = companies.get(s(b, "comId"));
                if (c == null) continue;
                JsonObject out = company(c, r.user(), r);
                out.addProperty("id", s(b, "id"));
                out.addProperty("comId", s(c, "id"));
                list.add(out);
            }
            return page(r, list);
        });
        on("DELETE user/userCenter/black/del", r -> delete(r.user(), "black", "id", r.need("id")));
        on("GET user/userCenter/browse/comList", r -> page(r, r.user().list("browseCom").stream()
                .map(b -> companies.get(s(b, "comId"))).filter(c -> c != null)
                .map(c -> company(c, r.user(), r)).collect(Collectors.toList())));
        on("GET user/userCenter/browse/recruitmentList", r -> page(r, r.user().list("browseJob").stream()
                .map(b -> positions.get(s(b, "recruitmentId"))).filter(p -> p != null)
                .map(p -> position(p, r)).collect(Collectors.toList())));
        on("DELETE user/userCenter/browse/del", r -> {
            User u = r.user();
            String type = r.need("type");
            String section = "0".equals(type) ? "browseJob" : "1".equals(type) ? "browseCom" : null;
            if (section == null) throw new ApiError(400, "type错误");
            String key = "0".equals(type) ? "recruitmentId" : "comId";
            if (r.get(key) == null) u.list(section).clear();
            else delete(u, section, key, r.get(key));
            return null;
        });
        on("GET user/userCenter/courseLog/list", r -> {
            User u = r.user();
            String section = "1".equals(r.get("type")) ? "collect" : "learn";
            return page(r, u.list(section).stream().map(l -> courses.get(s(l, "courseId"))).filter(c -> c != null)
                    .map(c -> course(c, u)).collect(Collectors.toList()));
        });
        on("DELETE user/userCenter/courseLog/del", r -> {
            r.user().list("learn").clear();
            return null;
        });
        on("GET user/userCenter/recruitmentPost/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : deliveredPositions(r.user())) list.add(position(positions.get(id), r));
            return page(r, list);
        });
        on("DELETE user/userCenter/recruitmentPost/del", r -> {
            r.user().list("postLog").clear();
            return null;
        });

        // userMsg
        on("GET user/userMsg/unReadNum", r -> {
            User u = r.user();
            JsonObject o = new JsonObject();
            o.addProperty("browseMe", u.list("browseMe").stream().filter(unread()).count());
            o.addProperty("postLog", u.list("postLog").stream().filter(unread()).count());
            o.addProperty("notice", notices(u).stream().filter(unread()).count());
            return o;
        });
        on("GET user/userMsg/noticeList", r -> page(r, notices(r.user())));
        on("GET user/userMsg/noticeInfo", r -> {
            User u = r.user();
            JsonObject notice = notices(u).stream().filter(n -> s(n, "noticeId").equals(r.need("noticeId")))
                    .findFirst().orElseThrow(() -> new ApiError(400, "公告不存在"));
            u.readNotices.add(s(notice, "noticeId"));
            notice.addProperty("readFlag", "1");
            return notice;
        });
        on("GET user/userMsg/browseMeList", r -> page(r, r.user().list("browseMe").stream().map(b -> {
            JsonObject out = b.deepCopy();
            JsonObject c = companies.get(s(b, "comId"));
            if (c != null) {
                for (String k : new String[]{"logo", "alias", "industry", "scale"}) out.add(k, c.get(k));
                out.add("comName", c.get("name"));
            }
            out.addProperty("fkId", s(b, "comId"));
            return out;
        }).collect(Collectors.toList())));
        on("GET user/userMsg/postLogList", r -> page(r, threads(r.user())));
        on("POST user/userMsg/updateRead", r -> {
            User u = r.user();
            String id = r.get("noticeId");
            switch (r.need("readType")) {
                case "1":
                    for (JsonObject n : notices(u)) {
                        if (id == null || id.equals(s(n, "noticeId"))) u.readNotices.add(s(n, "noticeId"));
                    }
                    return null;
                case "2":
                    for (JsonObject b : u.list("browseMe")) {
                        if (id == null || id.equals(s(b, "id"))) b.addProperty("readFlag", "1");
                    }
                    return null;
                default:
                    throw new ApiError(400, "readType错误");
            }
        });

        // userRecruitment
        on("GET user/userRecruitment/hotWordList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement w : seed.getAsJsonArray("hotWords")) out.add(obj("words", w.getAsString()));
            return out;
        });
        on("GET user/userRecruitment/queryRecruitmentList", this::queryPositions);
        on("GET user/userRecruitment/queryComList", this::queryCompanies);
        on("GET user/userRecruitment/userPostListByRecruitment", r -> {
            User u = r.user();
            JsonObject p = positions.get(r.need("recruitmentId"));
            if (p == null) throw new ApiError(400, "职位不存在");
            JsonArray list = new JsonArray();
            for (JsonObject log : u.list("postLog")) {
                if (!s(p, "id").equals(s(log, "recruitmentId"))) continue;
                log.addProperty("readFlag", "1");
                list.add(log.deepCopy());
            }
            JsonObject out = new JsonObject();
            out.add("userComAppVo", company(companies.get(s(p, "comId")), u, r));
            out.add("list", list);
            return out;
        });
        on("POST user/userRecruitment/banSave", r -> {
            User u = r.user();
            String comId = r.need("comId");
            if (!companies.containsKey(comId)) throw new ApiError(400, "企业不存在");
            if ("1".equals(r.need("type"))) {
                if (!banned(u).contains(comId)) u.list("black").add(0, obj("id", newId(), "comId", comId, "createTime", now()));
            } else if ("2".equals(r.get("type"))) {
                u.list("black").removeIf(b -> comId.equals(s(b, "comId")));
            } else {
                throw new ApiError(400, "type错误");
            }
            return null;
        });
        on("POST user/userRecruitment/savePostLog", this::savePostLog);

        // userEJob
        on("GET user/userEJob/courseList", this::queryCourses);
        on("GET user/userEJob/collegeList", r -> page(r, list("colleges").stream()
                .filter(c -> r.get("recommended") == null || r.get("recommended").equals(s(c, "recommended")))
                .collect(Collectors.toList())));
        on("GET user/userEJob/jobInfoList", r -> page(r, list("jobInfos").stream()
                .sorted(Comparator.comparing((JsonObject j) -> s(j, "createTime")).reversed())
                .collect(Collectors.toList())));
        on("POST user/userEJob/courseCollect", r -> {
            User u = r.user();
            String id = r.need("id");
            if (!courses.containsKey(id)) throw new ApiError(400, "课程不存在");
            u.list("collect").removeIf(c -> id.equals(s(c, "courseId")));
            if ("1".equals(r.need("collectType"))) u.list("collect").add(0, obj("id", newId(), "courseId", id, "createTime", now()));
            return null;
        });
        on("POST user/userEJob/reqSave", r -> save(r.user(), "req", r,
                "name", "contactPhone", "contactWechat", "contactEmail", "content", "type"));
    }

    private Object login(Req r) {
        String account = r.need("account");
        String code = codes.get(account);
        if (code == null || !code.equals(r.need("msgCode"))) throw new ApiError(400, "验证码错误");
        codes.remove(account);
        User u = users.get(accounts.get(account));
        if (u == null) {
            u = new User(newId(), account);
            users.put(u.id, u);
            accounts.put(account, u.id);
            for (JsonElement comId : seed.getAsJsonArray("viewersOfNewUser")) {
                u.list("browseMe").add(obj("id", newId(), "comId", comId.getAsString(), "readFlag", "0", "createTime", now()));
            }
        }
        String id = u.id;
        tokens.values().removeIf(id::equals);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id);
        u.lastLogin = System.currentTimeMillis();
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.addProperty("perfectInfo", u.perfectInfo);
        out.add("userInfo", userInfo(u));
        return out;
    }

    private Object perfect(Req r) {
        User u = r.user();
        if (r.body == null) throw new ApiError(400, "缺少参数");
        for (String k : new String[]{"headImg", "name", "sex", "birthday", "edu", "jobState", "jobAreaId", "exp", "resumeTagIds"}) {
            if (r.body.has(k) && !r.body.get(k).isJsonNull()) u.info.addProperty(k, r.body.get(k).getAsString());
        }
        if (r.body.has("userJobWanted") && r.body.get("userJobWanted").isJsonObject()) {
            JsonObject w = r.body.getAsJsonObject("userJobWanted");
            JsonObject rec = obj("id", newId());
            for (String k : new String[]{"industryId", "jobId", "salaryMax", "salaryMin", "salaryType", "type", "salaryOther"}) {
                if (w.has(k) && !w.get(k).isJsonNull()) rec.addProperty(k, w.get(k).getAsString());
            }
            u.list("wanted").add(rec);
        }
        u.perfectInfo = "1";
        return null;
    }

    private Object savePostLog(Req r) {
        User u = r.user();
        JsonObject p = positions.get(r.need("recruitmentId"));
        if (p == null) throw new ApiError(400, "职位不存在");
        JsonObject log = obj("id", newId(), "recruitmentId", s(p, "id"), "resumeType", r.need("resumeType"),
                "type", "0", "readFlag", "1", "time", now());
        if ("0".equals(r.get("resumeType"))) {
            JsonObject w = find(u.list("wanted"), "id", r.need("jobWantedId"));
            if (w == null) throw new ApiError(400, "求职意向不存在");
            log.addProperty("jobWantedId", s(w, "id"));
            log.addProperty("resumeName", "在线简历");
        } else if ("1".equals(r.get("resumeType"))) {
            JsonObject file = find(u.list("resume"), "id", r.need("resumeId"));
            if (file == null) throw new ApiError(400, "简历不存在");
            log.addProperty("resumeId", s(file, "id"));
            log.addProperty("resumeName", s(file, "name"));
            log.addProperty("file", s(file, "file"));
        } else {
            throw new ApiError(400, "resumeType错误");
        }
        u.list("postLog").add(log);
        return null;
    }

    private Object queryPositions(Req r) {
        User u = r.optUser();
        Set<String> banned = banned(u);
        List<JsonObject> found = new ArrayList<>();
        String id = r.get("recruitmentId");
        if (id != null) {
            if (positions.containsKey(id)) {
                found.add(positions.get(id));
                if (u != null) browse(u, "browseJob", "recruitmentId", id);
            }
        } else {
            String comId = r.get("comId");
            String type = r.get("recruitmentType");
            String exp = r.get("expStr");
            for (JsonObject p : positions.values()) {
                JsonObject c = companies.get(s(p, "comId"));
                if (comId != null ? !comId.equals(s(p, "comId")) : banned.contains(s(p, "comId"))) continue;
                if (!eq(r.get("jobId"), s(p, "jobId"))) continue;
                if (r.get("areaId") != null && !inArea(s(p, "areaId"), r.get("areaId"))) continue;
                // "0" is the recommended tab: every kind of position
                if (type != null && !"0".equals(type) && !type.equals(s(p, "recruitmentType"))) continue;
                if (!eq(r.get("eduStr"), s(p, "edu"))) continue;
                if (exp != null && !"0".equals(exp) && !exp.equals(s(p, "exp"))) continue;
                if (!eq(r.get("shapeStr"), s(c, "shape"))) continue;
                if (r.get("name") != null && !contains(r.get("name"), s(p, "name"), s(job(p), "name"), s(c, "name"), s(c, "alias"))) continue;
                found.add(p);
            }
        }
        List<JsonObject> list = found.stream().map(p -> position(p, r)).collect(Collectors.toList());
        list.sort(order(r, "createTime"));
        return page(r, list);
    }

    private Object queryCompanies(Req r) {
        User u = r.optUser();
        Set<String> banned = banned(u);
        List<JsonObject> found = new ArrayList<>();
        String comId = r.get("comId");
        if (comId != null) {
            if (companies.containsKey(comId)) {
                found.add(companies.get(comId));
                if (u != null) {
                    browse(u, "browseCom", "comId", comId);
                    if ("1".equals(r.get("fromMsg"))) {
                        for (JsonObject b : u.list("browseMe")) if (comId.equals(s(b, "comId"))) b.addProperty("readFlag", "1");
                    }
                }
            }
        } else {
            for (JsonObject c : companies.values()) {
                if (banned.contains(s(c, "id"))) continue;
                if ("1".equals(r.get("hot")) && !"1".equals(s(c, "hot"))) continue;
                if (r.get("areaId") != null && !inArea(s(c, "areaId"), r.get("areaId"))) continue;
                if (r.get("jobId") != null && positions.values().stream().noneMatch(p ->
                        s(c, "id").equals(s(p, "comId")) && r.get("jobId").equals(s(p, "jobId")))) continue;
                if (r.get("name") != null && !contains(r.get("name"), s(c, "name"), s(c, "alias"))) continue;
                found.add(c);
            }
        }
        List<JsonObject> list = found.stream().map(c -> company(c, u, r)).collect(Collectors.toList());
        list.sort(order(r, null));
        return page(r, list);
    }

    private Object queryCourses(Req r) {
        User u = r.optUser();
        String id = r.get("id");
        List<JsonObject> found = new ArrayList<>();
        if (id != null && !"1".equals(r.get("more"))) {
            JsonObject c = courses.get(id);
            if (c == null) throw new ApiError(400, "课程不存在");
            found.add(c);
            if (u != null) browse(u, "learn", "courseId", id);
        } else {
            for (JsonObject c : courses.values()) {
                if ("0".equals(s(c, "state")) || s(c, "id").equals(id)) continue;
                if ("1".equals(r.get("top")) && !"1".equals(s(c, "top"))) continue;
                found.add(c);
            }
        }
        return page(r, found.stream().map(c -> course(c, u)).collect(Collectors.toList()));
    }

    // ------------------------------------------------------------------ views of the state

    private JsonObject userInfo(User u) {
        JsonObject o = u.info.deepCopy();
        o.addProperty("id", u.id);
        o.addProperty("account", u.account);
        JsonObject area = areas.get(s(o, "jobAreaId"));
        if (area != null) o.addProperty("areaName", s(area, "name"));
        if (s(o, "resumeTagIds") != null) {
            List<String> names = new ArrayList<>();
            for (String tag : s(o, "resumeTagIds").split(",")) {
                for (JsonElement c : constants("7")) if (tag.equals(s(c.getAsJsonObject(), "id"))) names.add(s(c.getAsJsonObject(), "name"));
            }
            o.addProperty("resumeTagNames", String.join(",", names));
        }
        o.add("wantedList", GSON.toJsonTree(u.list("wanted").stream().map(w -> wanted(u, w)).collect(Collectors.toList())));
        o.add("expList", GSON.toJsonTree(u.list("exp")));
        o.add("eduList", GSON.toJsonTree(u.list("edu")));
        o.add("certList", GSON.toJsonTree(u.list("cert")));
        o.add("trainingList", GSON.toJsonTree(u.list("training")));
        o.add("projectList", GSON.toJsonTree(u.list("project")));
        o.add("disabilityProveList", GSON.toJsonTree(u.list("prove").stream().filter(p -> "0".equals(s(p, "type"))).collect(Collectors.toList())));
        o.add("retiredSoldiersProveList", GSON.toJsonTree(u.list("prove").stream().filter(p -> "1".equals(s(p, "type"))).collect(Collectors.toList())));
        return o;
    }

    private JsonObject wanted(User u, JsonObject w) {
        JsonObject o = w.deepCopy();
        o.addProperty("userId", u.id);
        JsonObject job = jobs.get(s(w, "jobId"));
        if (job != null) {
            o.addProperty("jobName", s(job, "name"));
            o.addProperty("industryName", s(job, "industryName"));
        }
        List<String> names = new ArrayList<>();
        for (JsonObject a = areas.get(s(u.info, "jobAreaId")); a != null; a = areas.get(s(a, "upId"))) {
            if (names.isEmpty() || !names.get(0).equals(s(a, "name"))) names.add(0, s(a, "name"));
        }
        o.addProperty("areaFullName", String.join("", names));
        return o;
    }

    private JsonObject position(JsonObject p, Req r) {
        JsonObject o = p.deepCopy();
        JsonObject c = companies.get(s(p, "comId"));
        JsonObject job = job(p);
        if (job != null) o.addProperty("jobName", s(job, "name"));
        if (c != null) {
            o.addProperty("comName", s(c, "name"));
            o.addProperty("industryName", s(c, "industry"));
            for (String k : new String[]{"alias", "logo", "scale"}) o.add(k, c.get(k));
        }
        distance(o, r);
        return o;
    }

    private JsonObject company(JsonObject c, User u, Req r) {
        JsonObject o = c.deepCopy();
        o.addProperty("recruitmentNames", positions.values().stream().filter(p -> s(c, "id").equals(s(p, "comId")))
                .map(p -> s(p, "name")).collect(Collectors.joining(",")));
        o.addProperty("ban", banned(u).contains(s(c, "id")) ? "1" : "0");
        distance(o, r);
        return o;
    }

    private JsonObject course(JsonObject c, User u) {
        JsonObject o = c.deepCopy();
        o.addProperty("courseCollect", u != null && find(u.list("collect"), "courseId", s(c, "id")) != null ? "1" : "0");
        return o;
    }

    private List<JsonObject> notices(User u) {
        return list("notices").stream().sorted(Comparator.comparing((JsonObject n) -> s(n, "createTime")).reversed()).map(n -> {
            JsonObject o = n.deepCopy();
            o.addProperty("readFlag", u.readNotices.contains(s(n, "noticeId")) ? "1" : "0");
            return o;
        }).collect(Collectors.toList());
    }

    /** One row per position delivered to, newest delivery first. */
    private List<JsonObject> threads(User u) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : deliveredPositions(u)) {
            JsonObject p = positions.get(id);
            JsonObject c = companies.get(s(p, "comId"));
            List<JsonObject> logs = u.list("postLog").stream().filter(l -> id.equals(s(l, "recruitmentId"))).collect(Collectors.toList());
            JsonObject last = logs.get(logs.size() - 1);
            long unread = logs.stream().filter(unread()).count();
            out.add(obj("recruitmentId", id, "fkId", id, "title", s(p, "name"), "comName", s(c, "name"), "alias", s(c, "alias"),
                    "logo", s(c, "logo"), "createTime", s(last, "time"), "readFlag", unread > 0 ? "0" : "1",
                    "content", "您发送的“" + s(last, "resumeName") + "”" + ("1".equals(s(last, "type")) ? ",企业已查看" : "")));
            out.get(out.size() - 1).addProperty("unReadNum", unread);
        }
        return out;
    }

    private List<String> deliveredPositions(User u) {
        List<String> ids = new ArrayList<>();
        List<JsonObject> logs = u.list("postLog");
        for (int i = logs.size() - 1; i >= 0; i--) {
            String id = s(logs.get(i), "recruitmentId");
            if (!ids.contains(id) && positions.containsKey(id)) ids.add(id);
        }
        return ids;
    }

    private JsonArray constants(String type) {
        JsonObject all = seed.getAsJsonObject("constants");
        return type != null && all.has(type) ? all.getAsJsonArray(type) : new JsonArray();
    }

    private Set<String> banned(User u) {
        if (u == null) return new HashSet<>();
        return u.list("black").stream().map(b -> s(b, "comId")).collect(Collectors.toSet());
    }

    private JsonObject job(JsonObject p) {
        return jobs.get(s(p, "jobId"));
    }

    // ------------------------------------------------------------------ helpers

    /** Add (no id) or update (id) a record of the user's section from the request's keys. */
    private Object save(User u, String section, Req r, String... keys) {
        JsonObject rec;
        if (r.get("id") != null) {
            rec = find(u.list(section), "id", r.get("id"));
            if (rec == null) throw new ApiError(400, "记录不存在");
        } else {
            rec = obj("id", newId(), "createTime", now());
            if (section.equals("resume")) u.list(section).add(0, rec);
            else u.list(section).add(rec);
        }
        for (String k : keys) if (r.p.containsKey(k)) rec.addProperty(k, r.p.get(k));
        return null;
    }

    private Object delete(User u, String section, String key, String value) {
        if (!u.list(section).removeIf(x -> value.equals(s(x, key)))) throw new ApiError(400, "记录不存在");
        return null;
    }

    /** A visit record, newest first, one per target. */
    private void browse(User u, String section, String key, String id) {
        u.list(section).removeIf(b -> id.equals(s(b, key)));
        u.list(section).add(0, obj("id", newId(), key, id, "createTime", now()));
    }

    private JsonObject page(Req r, List<JsonObject> all) {
        List<JsonObject> list = slice(r, all);
        JsonObject page = new JsonObject();
        page.addProperty("total", all.size());
        page.addProperty("isLastPage", r.num("offset", 0) + list.size() >= all.size());
        page.add("list", GSON.toJsonTree(list));
        return page;
    }

    private List<JsonObject> slice(Req r, List<JsonObject> all) {
        long from = Math.min(r.num("offset", 0), all.size());
        long to = Math.min(from + r.num("limit", PAGE_SIZE), all.size());
        return new ArrayList<>(all.subList((int) from, (int) to));
    }

    /** orderBy=1 with lat/lng: nearest first; otherwise by the given field, newest first (null = as stored). */
    private Comparator<JsonObject> order(Req r, String timeField) {
        if ("1".equals(r.get("orderBy")) && r.get("lat") != null && r.get("lng") != null) {
            return Comparator.comparingDouble(o -> o.has("distance") ? Double.parseDouble(s(o, "distance")) : Double.MAX_VALUE);
        }
        if (timeField == null) return (a, b) -> 0;
        return Comparator.comparing((JsonObject o) -> s(o, timeField)).reversed();
    }

    private void distance(JsonObject o, Req r) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(r.get("lat")));
            double lng1 = Math.toRadians(Double.parseDouble(r.get("lng")));
            double lat2 = Math.toRadians(Double.parseDouble(s(o, "lat")));
            double lng2 = Math.toRadians(Double.parseDouble(s(o, "lng")));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            o.addProperty("distance", String.valueOf(Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)))));
        } catch (NullPointerException | NumberFormatException e) {
            o.remove("distance");
        }
    }

    private boolean inArea(String areaId, String ancestorId) {
        for (JsonObject a = areas.get(areaId); a != null; a = areas.get(s(a, "upId"))) {
            if (ancestorId.equals(s(a, "id"))) return true;
        }
        return false;
    }

    private void indexAreas(JsonArray nodes, JsonObject up) {
        if (nodes == null) return;
        for (JsonElement e : nodes) {
            JsonObject a = e.getAsJsonObject();
            if (up != null) {
                a.addProperty("upId", s(up, "id"));
                a.addProperty("upName", s(up, "name"));
            }
            areas.put(s(a, "id"), a);
            indexAreas(a.getAsJsonArray("subList"), a);
        }
    }

    private void index(Map<String, JsonObject> map, String name, String key) {
        for (JsonObject o : list(name)) map.put(s(o, key), o);
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private static Predicate<JsonObject> unread() {
        return o -> "0".equals(s(o, "readFlag"));
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        return list.stream().filter(o -> value.equals(s(o, key))).findFirst().orElse(null);
    }

    private static boolean eq(String wanted, String actual) {
        return wanted == null || wanted.equals(actual);
    }

    private static boolean contains(String word, String... texts) {
        for (String t : texts) if (t != null && t.toLowerCase().contains(word.toLowerCase())) return true;
        return false;
    }

    static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        return o.get(key).getAsString();
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return StubServer.hex(b);
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String md5(String text) {
        return StubServer.hex(StubServer.md5(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** A copy of the records of a user's section; empty when there is no such user or record. */
    synchronized JsonArray records(String account, String section) {
        User u = users.get(accounts.get(account));
        return u == null ? new JsonArray() : GSON.toJsonTree(u.list(section)).getAsJsonArray().deepCopy();
    }

    // ------------------------------------------------------------------ dispatch

    private void on(String route, Handler handler) {
        routes.put(route, handler);
    }

    synchronized String call(String method, String path, Map<String, String> params, JsonObject body, String token) {
        JsonObject out = new JsonObject();
        try {
            Handler handler = routes.get(method + " " + path);
            if (handler == null) throw new ApiError(404, "接口不存在: " + method + " " + path);
            Object data = handler.handle(new Req(params, body, token));
            out.addProperty("code", 200);
            out.addProperty("msg", "操作成功");
            out.add("data", GSON.toJsonTree(data));
        } catch (ApiError e) {
            out.addProperty("code", e.code);
            out.addProperty("msg", e.getMessage());
        } catch (NumberFormatException e) {
            out.addProperty("code", 400);
            out.addProperty("msg", "参数错误");
        }
        return GSON.toJson(out);
    }

    private interface Handler {
        Object handle(Req r);
    }

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final class Req {
        final Map<String, String> p;
        final JsonObject body;
        final String token;

        Req(Map<String, String> p, JsonObject body, String token) {
            this.p = p;
            this.body = body;
            this.token = token;
        }

        String get(String key) {
            String v = p.get(key);
            return v == null || v.isEmpty() ? null : v;
        }

        String need(String key) {
            String v = get(key);
            if (v == null) throw new ApiError(400, "缺少参数" + key);
            return v;
        }

        int num(String key, int def) {
            return get(key) == null ? def : Integer.parseInt(get(key));
        }

        User optUser() {
            String id = token == null ? null : tokens.get(token);
            return id == null ? null : users.get(id);
        }

        User user() {
            User u = optUser();
            if (u == null) throw new ApiError(401, token == null || token.isEmpty() ? "请先登录" : "当前登录身份已过期，请重新登录");
            return u;
        }
    }

    private static final class User {
        final String id;
        final String account;
        final JsonObject info = new JsonObject();
        final Map<String, List<JsonObject>> records = new HashMap<>();
        final Set<String> readNotices = new HashSet<>();
        String perfectInfo = "0";
        long lastLogin;

        User(String id, String account) {
            this.id = id;
            this.account = account;
        }

        List<JsonObject> list(String section) {
            return records.computeIfAbsent(section, k -> new ArrayList<>());
        }
    }
}
