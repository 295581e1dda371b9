{
 "total": 20,
 "page": 3,
 "cates": [
  {
   "title": "Series 16",
   "img": "http://videos.example/img/poster_green.png",
   "url": "http://videos.example/hdv/detail/series16.js",
   "score": 6.2,
   "def": "0"
  },
  {
   "title": "Series 17",
   "img": "http://videos.example/img/poster_blue.png",
   "url": "http://videos.example/hdv/detail/series17.js",
   "score": 6.9,
   "def": "0"
  },
  {
   "title": "Series 18",
   "img": "http://videos.example/img/poster_red.png",
   "url": "http://videos.example/hdv/detail/series18.js",
   "score": 7.6,
   "def": "1"
  },
  {
   "title": "Series 19",
   "img": "http://videos.example/img/poster_green.png",
   "url": "http://videos.example/hdv/detail/series19.js",
   "score": 8.3,
   "def": "0"
  },
  {
   "title": "Series 20",
   "img": "http://videos.example/img/poster_blue.png",
   "url": "http://videos.example/hdv/detail/series20.js",
   "score": 9.0,
   "def": "0"
  }
 ]
}
