{
 "cates": [
  {
   "title": "E01",
   "url": "http://videos.example/play/series01/1.m3u8"
  },
  {
   "title": "E02",
   "url": "http://videos.example/play/series01/2.m3u8"
  },
  {
   "title": "E03",
   "url": "http://videos.example/play/series01/3.m3u8"
  },
  {
   "title": "E04",
   "url": "http://videos.example/play/series01/4.m3u8"
  },
  {
   "title": "E05",
   "url": "http://videos.example/play/series01/5.m3u8"
  },
  {
   "title": "E06",
   "url": "http://videos.example/play/series01/6.m3u8"
  },
  {
   "title": "E07",
   "url": "http://videos.example/play/series01/7.m3u8"
  },
  {
   "title": "E08",
   "url": "http://videos.example/play/series01/8.m3u8"
  },
  {
   "title": "E09",
   "url": "http://videos.example/play/series01/9.m3u8"
  },
  {
   "title": "E10",
   "url": "http://videos.example/play/series01/10.m3u8"
  },
  {
   "title": "E11",
   "url": "http://videos.example/play/series01/11.m3u8"
  },
  {
   "title": "E12",
   "url": "http://videos.example/play/series01/12.m3u8"
  },
  {
   "title": "E13",
   "url": "http://videos.example/play/series01/13.m3u8"
  },
  {
   "title": "E14",
   "url": "http://videos.example/play/series01/14.m3u8"
  },
  {
   "title": "E15",
   "url": "http://videos.example/play/series01/15.m3u8"
  },
  {
   "title": "E16",
   "url": "http://videos.example/play/series01/16.m3u8"
  },
  {
   "title": "E17",
   "url": "http://videos.example/play/series01/17.m3u8"
  },
  {
   "title": "E18",
   "url": "http://videos.example/play/series01/18.m3u8"
  },
  {
   "title": "E19",
   "url": "http://videos.example/play/series01/19.m3u8"
  },
  {
   "title": "E20",
   "url": "http://videos.example/play/series01/20.m3u8"
  },
  {
   "title": "E21",
   "url": "http://videos.example/play/series01/21.m3u8"
  },
  {
   "title": "E22",
   "url": "http://videos.example/play/series01/22.m3u8"
  },
  {
   "title": "E23",
   "url": "http://videos.example/play/series01/23.m3u8"
  },
  {
   "title": "E24",
   "url": "http://videos.example/play/series01/24.m3u8"
  },
  {
   "title": "E25",
   "url": "http://videos.example/play/series01/25.m3u8"
  },
  {
   "title": "E26",
   "url": "http://videos.example/play/series01/26.m3u8"
  },
  {
   "title": "E27",
   "url": "http://videos.example/play/series01/27.m3u8"
  },
  {
   "title": "E28",
   "url": "http://videos.example/play/series01/28.m3u8"
  },
  {
   "title": "E29",
   "url": "http://videos.example/play/series01/29.m3u8"
  },
  {
   "title": "E30",
   "url": "http://videos.example/play/series01/30.m3u8"
  }
 ]
}
