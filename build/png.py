# Writes a plain placeholder PNG: one solid shape (a filled rounded square or circle) in one colour.
# Usage: python3 build/png.py OUT.png SIZE RRGGBB [circle]
import sys, zlib, struct
out, size, colour = sys.argv[1], int(sys.argv[2]), sys.argv[3]
circle = len(sys.argv) > 4
r, g, b = (int(colour[i:i + 2], 16) for i in (0, 2, 4))
rows = []
for y in range(size):
    row = bytearray([0])
    for x in range(size):
        dx, dy = x - size / 2 + .5, y - size / 2 + .5
        inside = dx * dx + dy * dy <= (size / 2) ** 2 if circle else True
        row += bytes([r, g, b, 255 if inside else 0])
    rows.append(bytes(row))
def chunk(t, d): return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
png = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0)) \
    + chunk(b"IDAT", zlib.compress(b"".join(rows), 9)) + chunk(b"IEND", b"")
open(out, "wb").write(png)
