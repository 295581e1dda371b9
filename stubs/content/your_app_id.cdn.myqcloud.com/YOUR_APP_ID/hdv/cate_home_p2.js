{
 "total": 13,
 "page": 2,
 "cates": [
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
   "title": "Cartoon 1",
   "img": "http://videos.example/img/poster_green.png",
   "url": "http://videos.example/hdv/detail/kids01.js",
   "score": 5.7,
   "def": "0"
  },
  {
   "title": "Cartoon 2",
   "img": "http://videos.example/img/poster_blue.png",
   "url": "http://videos.example/hdv/detail/kids02.js",
   "score": 6.4,
   "def": "0"
  }
 ]
}
