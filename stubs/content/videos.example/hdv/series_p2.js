{
 "total": 20,
 "page": 2,
 "cates": [
  {
   "title": "Series 11",
   "img": "http://videos.example/img/poster_blue.png",
   "url": "http://videos.example/hdv/detail/series11.js",
   "score": 7.7,
   "def": "0"
  },
  {
   "title": "Series 12",
   "img": "http://videos.example/img/poster_red.png",
   "url": "http://videos.example/hdv/detail/series12.js",
   "score": 8.4,
   "def": "1"
  },
  {
   "title": "Series 13",
   "img": "http://videos.example/img/poster_green.png",
   "url": "http://videos.example/hdv/detail/series13.js",
   "score": 9.1,
   "def": "0"
  },
  {
   "title": "Series 14",
   "img": "http://videos.example/img/poster_blue.png",
   "url": "http://videos.example/hdv/detail/series14.js",
   "score": 9.8,
   "def": "0"
  },
  {
   "title": "Series 15",
   "img": "http://videos.example/img/poster_red.png",
   "url": "http://videos.example/hdv/detail/series15.js",
   "score": 5.5,
   "def": "1"
  }
 ]
}
