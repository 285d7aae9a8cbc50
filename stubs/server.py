#!/usr/bin/env python3
"""Stand-in for the platform's server (Python 3 standard library only).

Serves the module pages of stubs/data/pages.json and the action groups of
stubs/data/actions.json as JSON, each answer with a StatusInfo object beside its
payload, and draws the images the pages name as plain solid PNGs of the size asked.
Usage: python3 stubs/server.py [port]   (the port of the app's setting server_url)
"""
import json, os, struct, sys, zlib, hashlib
from http.server import ThreadingHTTPServer, BaseHTTPRequestHandler
from urllib.parse import urlparse, parse_qs

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
PAGES = json.load(open(os.path.join(DATA, "pages.json"), encoding="utf-8"))
ACTIONS = json.load(open(os.path.join(DATA, "actions.json"), encoding="utf-8"))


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
