{
 "total": 20,
 "page": 1,
 "cates": [
  {
   "title": "Series 1",
   "img": "http://videos.example/img/poster_green.png",
   "url": "http://videos.example/hdv/detail/series01.js",
   "score": 5.7,
   "def": "0"
  },
  {
   "title": "Series 2",
   "img": "http://videos.example/img/poster_blue.png",
   "url": "http://videos.example/hdv/detail/series02.js",
   "score": 6.4,
   "def": "0"
  },
  {
   "title": "Series 3",
   "img": "http://videos.example/img/poster_red.png",
   "url": "http://videos.example/hdv/detail/series03.js",
   "score": 7.1,
   "def": "1"
  },
  {
   "title": "Series 4",
   "img": "http://videos.example/img/poster_green.png",
   "url": "http://videos.example/hdv/detail/series04.js",
   "score": 7.8,
   "def": "0"
  },
  {
   "title": "Series 5",
   "img": "http://videos.example/img/poster_blue.png",
   "url": "http://videos.example/hdv/detail/series05.js",
   "score": 8.5,
   "def": "0"
  },
  {
   "title": "Series 6",
   "img": "http://videos.example/img/poster_red.png",
   "url": "http://videos.example/hdv/detail/series06.js",
   "score": 9.2,
   "def": "1"
  },
  {
   "title": "Series 7",
   "img": "http://videos.example/img/poster_green.png",
   "url": "http://videos.example/hdv/detail/series07.js",
   "score": 9.9,
   "def": "0"
  },
  {
   "title": "Series 8",
   "img": "http://videos.example/img/poster_blue.png",
   "url": "http://videos.example/hdv/detail/series08.js",
   "score": 5.6,
   "def": "0"
  },
  {
   "title": "Series 9",
   "img": "http://videos.example/img/poster_red.png",
   "url": "http://videos.example/hdv/detail/series09.js",
   "score": 6.3,
   "def": "1"
  },
  {
   "title": "Series 10",
   "img": "http://videos.example/img/poster_green.png",
   "url": "http://videos.example/hdv/detail/series10.js",
   "score": 7.0,
   "def": "0"
  }
 ]
}
