// Stand-in for the "generateFont" Firebase callable that FontDownloadManager calls (through the
// Firebase Functions stand-in in stubs/java). Request: POST /generateFont
// {"data":{"symbols":[base64 SVG, ...],"fontName":"...","shouldSave":bool}}, one SVG per entry of the
// app's charactersTable, in its order (characters.json holds that order). Answer:
// {"result":{"percent":100,"code":<base64 TrueType font>}}, or {"error":{"status","message"}}.
// Drawn glyphs come from SignaturePad as stroked paths (fill="none", stroke-width per path); their
// strokes are turned into filled outlines before svgicons2svgfont + svg2ttf build the font.
'use strict';

const fs = require('fs');
const http = require('http');
const path = require('path');
const { Readable } = require('stream');
const sax = require('sax');
const svgpath = require('svgpath');
const SVGIcons2SVGFontStream = require('svgicons2svgfont');
const svg2ttf = require('svg2ttf');

const characters = JSON.parse(fs.readFileSync(path.join(__dirname, 'characters.json'), 'utf8'));

// The app's setting names the server's URL (res/values/settings.xml, functions_url); PORT overrides its port.
const settings = fs.readFileSync(path.join(__dirname, '../../src/main/res/values/settings.xml'), 'utf8');
const url = new URL(/name="functions_url"[^>]*>([^<]+)</.exec(settings)[1]);
const port = Number(process.env.PORT || url.port);

// Points along a path: cubic and quadratic curves are cut into short lines. One list per subpath.
function polylines(d) {
  const lines = [];
  let current = null;
  const bezierAt = (t, p0, p1, p2, p3) => {
    const u = 1 - t;
    return p3 === undefined
      ? u * u * p0 + 2 * u * t * p1 + t * t * p2
      : u * u * u * p0 + 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t * p3;
  };
  svgpath(d).abs().unarc().unshort().iterate((seg, index, x, y) => {
    const cmd = seg[0];
    if (cmd === 'M') {
      current = [[seg[1], seg[2]]];
      lines.push(current);
    } else if (cmd === 'L') {
      current.push([seg[1], seg[2]]);
    } else if (cmd === 'H') {
      current.push([seg[1], y]);
    } else if (cmd === 'V') {
      current.push([x, seg[1]]);
    } else if (cmd === 'C' || cmd === 'Q') {
      const xs = cmd === 'C' ? [x, seg[1], seg[3], seg[5]] : [x, seg[1], seg[3]];
      const ys = cmd === 'C' ? [y, seg[2], seg[4], seg[6]] : [y, seg[2], seg[4]];
      for (let i = 1; i <= 8; i++) current.push([bezierAt(i / 8, ...xs), bezierAt(i / 8, ...ys)]);
    } else if (cmd === 'Z') {
      current.push(current[0]);
    }
  });
  return lines;
}

// Same turning direction for every contour, so overlapping pieces add up (nonzero fill) instead of cutting holes.
function oriented(points) {
  let area = 0;
  points.forEach(([x1, y1], i) => {
    const [x2, y2] = points[(i + 1) % points.length];
    area += x1 * y2 - x2 * y1;
  });
  return area < 0 ? points.reverse() : points;
}

// A stroke of round caps and joins, as filled contours: a disc at every point and a band along every line.
function strokeOutline(d, width) {
  const r = width / 2;
  const contours = [];
  polylines(d).forEach((line) => {
    const kept = line.filter((p, i) => i === 0 || Math.hypot(p[0] - line[i - 1][0], p[1] - line[i - 1][1]) > 0.01);
    kept.forEach(([x, y], i) => {
      const disc = [];
      for (let a = 0; a < 12; a++) disc.push([x + r * Math.cos((a * Math.PI) / 6), y + r * Math.sin((a * Math.PI) / 6)]);
      contours.push(oriented(disc));
      if (i > 0) {
        const [px, py] = kept[i - 1];
        const len = Math.hypot(x - px, y - py);
        const nx = (-(y - py) / len) * r;
        const ny = ((x - px) / len) * r;
        contours.push(oriented([[px + nx, py + ny], [x + nx, y + ny], [x - nx, y - ny], [px - nx, py - ny]]));
      }
    });
  });
  return contours;
}

// An SVG whose stroked paths (fill none) are replaced by their filled outlines, cut to the drawing's
// width so the glyph is as wide as what was drawn. SVGs without strokes are returned as they are.
function filledSvg(svg) {
  const parser = sax.parser(true);
  const parents = [];
  let viewBox = null;
  let strokes = 0;
  const pieces = [];
  const inherited = (name) => {
    for (let i = parents.length - 1; i >= 0; i--) if (parents[i][name] !== undefined) return parents[i][name];
    return undefined;
  };
  parser.onopentag = (tag) => {
    parents.push(tag.attributes);
    if (tag.name === 'svg') {
      const a = tag.attributes;
      viewBox = a.viewBox ? a.viewBox.split(/[\s,]+/).map(Number) : [0, 0, Number(a.width), Number(a.height)];
    } else if (tag.name === 'path' && tag.attributes.d) {
      const stroke = inherited('stroke');
      if (inherited('fill') === 'none' && stroke && stroke !== 'none') {
        strokes++;
        pieces.push(...strokeOutline(tag.attributes.d, Number(inherited('stroke-width') || 1)));
      } else {
        pieces.push(...polylines(tag.attributes.d));
      }
    }
  };
  parser.onclosetag = () => parents.pop();
  parser.write(svg).close();
  if (strokes === 0) return svg;

  const [, top, , height] = viewBox;
  const xs = pieces.flat().map((p) => p[0]);
  const pad = height * 0.05;
  const left = (xs.length ? Math.min(...xs) : viewBox[0]) - pad;
  const width = (xs.length ? Math.max(...xs) - Math.min(...xs) : 0) + 2 * pad;
  const d = pieces.map((points) => 'M' + points.map((p) => p.map((v) => v.toFixed(2)).join(' ')).join('L') + 'Z').join('');
  return `<svg xmlns="http://www.w3.org/2000/svg" width="${width}" height="${height}" viewBox="${left} ${top} ${width} ${height}">` +
    `<path d="${d}"/></svg>`;
}

// Each SVG canvas becomes one em (its bottom on the baseline); the font is named after fontName.
function buildFont(fontName, svgs) {
  return new Promise((resolve, reject) => {
    let svgFont = '';
    const fontStream = new SVGIcons2SVGFontStream({ fontName, fontHeight: 1000, normalize: true, log: () => {} });
    fontStream.on('data', (chunk) => { svgFont += chunk; });
    fontStream.on('error', reject);
    fontStream.on('end', () => {
      try {
        resolve(Buffer.from(svg2ttf(svgFont, {}).buffer));
      } catch (e) {
        reject(e);
      }
    });
    svgs.forEach((svg, i) => {
      const glyph = Readable.from([svg]);
      glyph.metadata = { name: 'u' + characters[i].codePointAt(0).toString(16), unicode: [characters[i]] };
      fontStream.write(glyph);
    });
    fontStream.end();
  });
}

async function generateFont(data) {
  const symbols = data && data.symbols;
  if (!Array.isArray(symbols) || symbols.length !== characters.length) {
    throw Object.assign(new Error(`symbols must hold ${characters.length} SVGs, one per character`), { status: 'INVALID_ARGUMENT' });
  }
  // shouldSave asks the real service to keep the complete font; this stand-in keeps nothing.
  const svgs = symbols.map((symbol) => filledSvg(Buffer.from(symbol, 'base64').toString('utf8')));
  const ttf = await buildFont(String(data.fontName || 'font'), svgs);
  return { percent: 100, code: ttf.toString('base64') };
}

const server = http.createServer((req, res) => {
  let body = '';
  req.on('data', (chunk) => { body += chunk; });
  req.on('end', async () => {
    let reply;
    try {
      if (req.method !== 'POST' || req.url !== '/generateFont') {
        throw Object.assign(new Error(`no callable at ${req.method} ${req.url}`), { status: 'NOT_FOUND' });
      }
      reply = { result: await generateFont(JSON.parse(body).data) };
    } catch (e) {
      const status = e.status || (e instanceof SyntaxError ? 'INVALID_ARGUMENT' : 'INTERNAL');
      reply = { error: { status, message: e.message } };
      console.error(`generateFont: ${status} ${e.message}`);
    }
    const httpStatus = { NOT_FOUND: 404, INVALID_ARGUMENT: 400, INTERNAL: 500 };
    res.writeHead(reply.error ? httpStatus[reply.error.status] : 200, { 'Content-Type': 'application/json' });
    res.end(JSON.stringify(reply));
  });
});

server.listen(port, url.hostname, () => console.log(`font server on ${url.protocol}//${url.hostname}:${port}/generateFont`));
