{
 "cates": [
  {
   "title": "E31",
   "url": "http://videos.example/play/series01/31.m3u8"
  },
  {
   "title": "E32",
   "url": "http://videos.example/play/series01/32.m3u8"
  },
  {
   "title": "E33",
   "url": "http://videos.example/play/series01/33.m3u8"
  },
  {
   "title": "E34",
   "url": "http://videos.example/play/series01/34.m3u8"
  },
  {
   "title": "E35",
   "url": "http://videos.example/play/series01/35.m3u8"
  },
  {
   "title": "E36",
   "url": "http://videos.example/play/series01/36.m3u8"
  },
  {
   "title": "E37",
   "url": "http://videos.example/play/series01/37.m3u8"
  },
  {
   "title": "E38",
   "url": "http://videos.example/play/series01/38.m3u8"
  },
  {
   "title": "E39",
   "url": "http://videos.example/play/series01/39.m3u8"
  },
  {
   "title": "E40",
   "url": "http://videos.example/play/series01/40.m3u8"
  },
  {
   "title": "E41",
   "url": "http://videos.example/play/series01/41.m3u8"
  },
  {
   "title": "E42",
   "url": "http://videos.example/play/series01/42.m3u8"
  },
  {
   "title": "E43",
   "url": "http://videos.example/play/series01/43.m3u8"
  },
  {
   "title": "E44",
   "url": "http://videos.example/play/series01/44.m3u8"
  },
  {
   "title": "E45",
   "url": "http://videos.example/play/series01/45.m3u8"
  },
  {
   "title": "E46",
   "url": "http://videos.example/play/series01/46.m3u8"
  },
  {
   "title": "E47",
   "url": "http://videos.example/play/series01/47.m3u8"
  },
  {
   "title": "E48",
   "url": "http://videos.example/play/series01/48.m3u8"
  },
  {
   "title": "E49",
   "url": "http://videos.example/play/series01/49.m3u8"
  },
  {
   "title": "E50",
   "url": "http://videos.example/play/series01/50.m3u8"
  }
 ]
}
