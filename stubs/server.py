#!/usr/bin/env python3
"""Stand-in for the platform's server (Python 3 standard library only).

Serves the module pages of stubs/data/pages.json and the action groups of
stubs/data/actions.json as JSON, each answer with a StatusInfo object beside its
payload, and draws the images the pages name as plain solid PNGs of the size asked.
Logins of the users in stubs/data/app.json open sessions, known by their login string,
until logout; the update check compares the app's version with the one published there.
Usage: python3 stubs/server.py [port]   (the port of the app's setting server_url)
"""
import json, os, secrets, struct, sys, zlib, hashlib
from http.server import ThreadingHTTPServer, BaseHTTPRequestHandler
from urllib.parse import urlparse, parse_qs

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
PAGES = json.load(open(os.path.join(DATA, "pages.json"), encoding="utf-8"))
ACTIONS = json.load(open(os.path.join(DATA, "actions.json"), encoding="utf-8"))
APP = json.load(open(os.path.join(DATA, "app.json"), encoding="utf-8"))
SESSIONS = {}  # login string -> user name


def status(success, message="", **more):
    return {"Success": success, "Message": message, **more}


def module_page(q):
    page_id = q.get("PageID", "")
    page = PAGES.get(page_id)
    if page is None:
        return {"StatusInfo": status(False, "页面不存在：" + page_id, NoRetry=True)}
    return {"StatusInfo": status(True), **page}


def action_group(q):
    group = ACTIONS.get(q.get("GroupID", ""))
    if group is None:
        return {"StatusInfo": status(False, "没有这组操作：" + q.get("GroupID", ""))}
    return {"StatusInfo": status(True, group["Title"], Actions=group["Actions"])}


def user_login(q):
    user = next((u for u in APP["Users"] if u["UserName"] == q.get("u")), None)
    if user is None or user["Password"] != q.get("p"):
        return {"StatusInfo": status(False, "用户名或密码错误")}
    login = secrets.token_hex(16)
    SESSIONS[login] = user["UserName"]
    return {"StatusInfo": status(True, "登录成功"), "LoginStr": login}


def user_logout(q):
    if SESSIONS.pop(q.get("LoginStr", ""), None) is None:
        return {"StatusInfo": status(False, "尚未登录")}
    return {"StatusInfo": status(True, "已注销")}


def version(text):
    return tuple(int(p) if p.isdigit() else 0 for p in text.split("."))


def update(q, host):
    latest = APP["Update"]
    if version(q.get("Ver", "")) >= version(latest["Version"]):
        return {"StatusInfo": status(False, "已是最新版本")}
    return {"StatusInfo": status(True), "Version": latest["Version"], "Notes": latest["Notes"],
            "DownloadUrl": "http://" + host + latest["DownloadPath"]}


# Script paths, without their extension (".aspx" and the like).
ROUTES = {
    "/passport/UserLogin": lambda q, host: user_login(q),
    "/weshop/login/WsUserLogout": lambda q, host: user_logout(q),
    "/utility/Update": update,
}


def png(name, w, h):
    """A solid image whose colour follows its name, so different images tell apart."""
    rgb = hashlib.md5(name.encode()).digest()[:3]
    raw = b"".join(b"\0" + rgb * w for _ in range(h))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xFFFFFFFF)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        q = {k: v[-1] for k, v in parse_qs(url.query).items()}
        if url.path == "/module/page":
            self.send(200, "application/json", json.dumps(module_page(q), ensure_ascii=False).encode())
        elif url.path == "/module/actions":
            self.send(200, "application/json", json.dumps(action_group(q), ensure_ascii=False).encode())
        elif url.path.startswith("/image/") and url.path.endswith(".png"):
            w = min(max(int(q.get("w", 64)), 1), 1024)
            h = min(max(int(q.get("h", w // 2)), 1), 1024)
            self.send(200, "image/png", png(url.path, w, h))
        elif os.path.splitext(url.path)[0] in ROUTES:
            answer = ROUTES[os.path.splitext(url.path)[0]](q, self.headers.get("Host", ""))
            self.send(200, "application/json", json.dumps(answer, ensure_ascii=False).encode())
        else:
            self.send(404, "application/json", json.dumps({"StatusInfo": status(False, "未知地址")}).encode())

    def send(self, code, kind, body):
        self.send_response(code)
        self.send_header("Content-Type", kind + ("; charset=utf-8" if kind.endswith("json") else ""))
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
